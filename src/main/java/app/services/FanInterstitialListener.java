/*
 * Reacts to the FAN interstitial of AdManager: dismissing it calls adManager.loadAds, errors are
 * only logged, and the other events are ignored.
 */
package app.services;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to the FAN interstitial. Once it is dismissed, the next one is requested, so an ad is
 * ready for the next showAd.
 */
public class FanInterstitialListener implements InterstitialAdListener {
    public final AdManager adManager;

    public FanInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) { }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // What gets requested and from which network is decided inside AdManager.loadAds.
        adManager.loadAds();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // No reload follows an error; the next load depends on the next dismissal or a direct
        // loadAds call.
        AppLogger.log("FAN interstitial error = " + adError);
    }

    @Override
    public void onAdLoaded(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onLoggingImpression(Ad ad) { }
}
