// Stand-in for Facebook Audience Network's InterstitialAd (not served by any registry here).
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad that never loads: isAdLoaded stays false, and each load reports a no-fill
 * error at once to the listener set at that time.
 */
public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void loadAd() {
        Log.i("InterstitialAd", "loadAd " + placementId + ": no fill");
        if (adListener != null) {
            adListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }

    public void show() {
        Log.i("InterstitialAd", "show " + placementId + ": nothing loaded");
    }
}
