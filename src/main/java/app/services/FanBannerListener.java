/*
 * Turns a FAN banner's callbacks into AppPrefsAds' banner chain, keeping the activity and
 * container so that a failure can load the AdMob banner in their place.
 */
package app.services;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import app.common.prefs.ads.utils.AppPrefsAds;

/**
 * Listens to a FAN banner. A loaded banner is reported to listener; a failed one tries the AdMob
 * banner when fallback is set, else hands its error code to listener.
 */
public class FanBannerListener implements AdListener {
    public final Activity activity;
    public final boolean fallback;
    public final LinearLayout container;
    public final AdLoadListener listener;

    public FanBannerListener(Activity activity, boolean fallback, LinearLayout container, AdLoadListener listener) {
        this.activity = activity;
        this.fallback = fallback;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onStatus(AppPrefsAds.BANNER_FAN);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // AdError is concatenated as an object, so the log shows its toString rather than just the
        // code.
        AppLogger.log("FAN banner error = " + adError);
        if (fallback) {
            // admob true with fallback false: an AdMob failure after this reports to listener, so
            // FAN is not tried a second time.
            AppPrefsAds.loadBanner(activity, true, false, container, listener);
        } else {
            // FAN's numeric code reaches listener the same way AdMob codes and -1 do.
            listener.onError(adError.getErrorCode());
        }
    }
}
