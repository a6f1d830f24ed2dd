/*
 * Keeps the AdMob interstitial of AdManager refilled: closing one reloads admobAd with the stored
 * request, while a failed load is only logged.
 */
package app.services;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Listens to the AdMob interstitial. Once it is closed, the same request loads the next one.
 */
public class AdmobInterstitialListener extends AdListener {
    public final AdManager adManager;
    public final AdRequest adRequest;

    public AdmobInterstitialListener(AdManager adManager, AdRequest adRequest) {
        this.adManager = adManager;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClosed() {
        // Reuses the request captured at construction, so every reload carries the same settings.
        adManager.admobAd.loadAd(adRequest);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // No retry: admobAd has no ad after this until something calls loadAd again.
        AppLogger.log("AdMob interstitial error = " + errorCode);
    }
}
