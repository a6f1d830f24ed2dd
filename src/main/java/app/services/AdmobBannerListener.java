/*
 * Turns an AdMob banner's callbacks into AppPrefsAds' banner chain. It carries the activity and
 * container so that a failure can start the FAN banner in the same layout.
 */
package app.services;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import app.common.prefs.ads.utils.AppPrefsAds;

/**
 * Listens to an AdMob banner. A loaded banner is reported to listener; a failed one tries the FAN
 * banner when fallback is set, else hands its error code to listener.
 */
public class AdmobBannerListener extends AdListener {
    public final Activity activity;
    public final boolean fallback;
    public final LinearLayout container;
    public final AdLoadListener listener;

    public AdmobBannerListener(Activity activity, boolean fallback, LinearLayout container, AdLoadListener listener) {
        this.activity = activity;
        this.fallback = fallback;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onStatus(AppPrefsAds.BANNER_ADMOB);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppLogger.log("AdMob banner error = " + errorCode);
        if (fallback) {
            // Passing fallback false means a FAN failure is reported to listener instead of
            // calling back into AdMob, which ends the chain after two loads.
            AppPrefsAds.loadBanner(activity, false, false, container, listener);
        } else {
            // This is AdMob's own error number, passed with no sign of which network produced it.
            listener.onError(errorCode);
        }
    }
}
