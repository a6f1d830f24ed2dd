// Stand-in for the AdMob SDK's InterstitialAd (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad that never loads: isLoaded stays false, and each load reports a no-fill
 * failure at once to the listener set at that time.
 */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Fails with no fill inside this call; the SDK fetches an ad and reports back later.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "loadAd " + adUnitId + ": no fill");
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Only logs here.
     */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId + ": nothing loaded");
    }
}
