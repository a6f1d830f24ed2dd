/*
 * Holds one shared pair of interstitial ads, a Facebook one and an AdMob one, and decides when to
 * show them. getInstance keeps a single object alive and swaps in the current Activity on each
 * call, while the constructor builds each ad only when its remote setting flag equals 1. Callers
 * run loadAds to fetch whichever ad exists and is not yet loaded, then showAd, which is blocked
 * for pro users and throttled by the interval setting through lastShownTime.
 */
package app.services;

import android.app.Activity;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdRequest;

public class AdManager {
    public Activity activity;
    public static AdManager instance;
    public com.facebook.ads.InterstitialAd fanAd;
    public com.google.android.gms.ads.InterstitialAd admobAd;

    /**
     * Wall-clock milliseconds of the last showAd call that got past the pro and interval checks;
     * starting at 0 lets the first call through any interval.
     */
    public long lastShownTime = 0;

    /**
     * The first call creates the instance with this Activity; later calls only replace the stored
     * Activity, so the ads built in the constructor stay bound to the first one.
     */
    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager(activity);
        }
        instance.activity = activity;
        return instance;
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        if (ItemAppSetting.getInstance().getLoadFullAdsFan() == 1) {
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_3");
            fanAd = new com.facebook.ads.InterstitialAd(activity, "YOUR_FAN_PLACEMENT_ID");
        }
        if (ItemAppSetting.getInstance().getLoadFullAdsAdmob() == 1) {
            admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
            admobAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        }
    }

    /**
     * Skips an ad that is null, because its setting was off at construction, or already loaded, so
     * repeated calls do not refetch a ready ad. A Facebook load exception is logged rather than
     * thrown.
     */
    public void loadAds() {
        if (fanAd != null && !fanAd.isAdLoaded()) {
            fanAd.setAdListener(new FanInterstitialListener(this));
            try {
                fanAd.loadAd();
            } catch (Exception e) {
                AppLogger.log("You can't call load() = " + e.toString());
            }
        }

        if (admobAd != null && !admobAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .build();

            admobAd.loadAd(adRequest);
            admobAd.setAdListener(new AdmobInterstitialListener(this, adRequest));
        }
    }

    /**
     * Returns true only when an ad was actually shown; pro users and calls made within the
     * interval since lastShownTime get false.
     */
    public boolean showAd(int priority) {
        boolean isProVersion = ItemBillingStatus.getInstance(instance.activity).isProVersion();
        if (isProVersion)
            return false;

        long timeDiff = System.currentTimeMillis() - lastShownTime;
        if (timeDiff < ItemAppSetting.getInstance().getIntervalShowFullAds())
            return false;

        //Admob
        if (priority == 1) {
            if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();

                lastShownTime = System.currentTimeMillis();

                return true;
            } else if (fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();

                lastShownTime = System.currentTimeMillis();

                return true;
            }
        } else {
            if (fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();

                lastShownTime = System.currentTimeMillis();

                return true;
            } else if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();

                lastShownTime = System.currentTimeMillis();

                return true;
            }
        }

        // The timer restarts even when no ad was ready, so a failed attempt also blocks the next
        // one: with an interval of 30000 and nothing loaded at time t, a call at t+10000 returns
        // false even if an ad has loaded since.
        lastShownTime = System.currentTimeMillis();
        return false;
    }
}
