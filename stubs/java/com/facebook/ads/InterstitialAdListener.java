// Stand-in for Facebook Audience Network's InterstitialAdListener (not served by any registry here).
package com.facebook.ads;

/**
 * Events of a full-screen ad.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
