/*
 * Keeps one shared pro flag for the app, computed first from stored billing preferences and then
 * corrected when a live billing check answers. getInstance builds the instance once and reuses it
 * until release clears it; resetValues always builds a new one. Both run the same local check,
 * then start BillingStatusUtils, whose later callback writes into whichever instance the static
 * field holds at that time.
 */
package com.fast.vpn.activity.premium.util;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.content.Context;

public class ItemBillingStatus {
    /**
     * Shared instance; a reference held from before resetValues stops receiving billing updates,
     * since callbacks write through this field.
     */
    public static ItemBillingStatus itemBillingStatus;

    public boolean proVersion;

    public static ItemBillingStatus getInstance(Context activity) {
        if (itemBillingStatus == null) {

            itemBillingStatus = new ItemBillingStatus();
            // Starts false and is only raised by the checks below, so any one valid plan is
            // enough.
            itemBillingStatus.setProVersion(false);
            if (AppPrefsAds.getBoolean("PREF_BILLING_LIFETIME", false)) {
                itemBillingStatus.setProVersion(true);
            }
            if (AppPrefsAds.getBoolean("PREF_BILLING_MONTHLY", false)) {
                // Times are in seconds. A missing start time defaults to 0, which makes the
                // difference roughly the whole current epoch time, so every window fails. The
                // monthly window here is 5*60 = 300 seconds.
                if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (5*60)) {
                    itemBillingStatus.setProVersion(true);
                }
            }
            if (AppPrefsAds.getBoolean("PREF_BILLING_3MONTHS", false)) {
                // 92 days is 86400 * 92 = 7,948,800 seconds; a start 100 days ago gives 8,640,000
                // and does not count.
                if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 92)) {
                    itemBillingStatus.setProVersion(true);
                }
            }
            if (AppPrefsAds.getBoolean("PREF_BILLING_6MONTHS", false)) {
                // 184 days is 15,897,600 seconds.
                if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 184)) {
                    itemBillingStatus.setProVersion(true);
                }
            }

            if (AppPrefsAds.getBoolean("PREF_BILLING_1YEARS", false)) {
                // 368 days is 31,795,200 seconds.
                if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 368)) {
                    itemBillingStatus.setProVersion(true);
                }
            }

            BillingStatusUtils billingStatusUtils = new BillingStatusUtils();
            billingStatusUtils.setOnExpireTime(new BillingStatusUtils.OnExpireTime() {
                @Override
                public void onExpire(boolean expire) {
                    // Reads the static field rather than the instance built above, so after
                    // release the result is dropped, and after resetValues it lands on the newer
                    // instance.
                    if(itemBillingStatus==null){
                        return;
                    }
                    if (expire) {
                        itemBillingStatus.setProVersion(false);
                    } else {
                        itemBillingStatus.setProVersion(true);
                    }
                }
            });
            // The instance is returned before this check completes, so its flag can still change
            // afterwards.
            billingStatusUtils.checkExpireTime(activity);
        }
        return itemBillingStatus;
    }

    public static void release() {
        itemBillingStatus = null;
    }

    public static void resetValues(final Context activity) {
        // Unlike getInstance, this replaces the current instance without checking it and starts
        // another billing check.
        itemBillingStatus = new ItemBillingStatus();
        itemBillingStatus.setProVersion(false);
        if (AppPrefsAds.getBoolean("PREF_BILLING_LIFETIME", false)) {
            itemBillingStatus.setProVersion(true);
        }
        if (AppPrefsAds.getBoolean("PREF_BILLING_MONTHLY", false)) {
            if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (5*60)) {
                itemBillingStatus.setProVersion(true);
            }
        }
        if (AppPrefsAds.getBoolean("PREF_BILLING_3MONTHS", false)) {
            if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 92)) {
                itemBillingStatus.setProVersion(true);
            }
        }
        if (AppPrefsAds.getBoolean("PREF_BILLING_6MONTHS", false)) {
            if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 184)) {
                itemBillingStatus.setProVersion(true);
            }
        }

        if (AppPrefsAds.getBoolean("PREF_BILLING_1YEARS", false)) {
            if ((System.currentTimeMillis()/1000 - AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L)) < (86400 * 368)) {
                itemBillingStatus.setProVersion(true);
            }
        }

        BillingStatusUtils billingStatusUtils = new BillingStatusUtils();
        billingStatusUtils.setOnExpireTime(new BillingStatusUtils.OnExpireTime() {
            @Override
            public void onExpire(boolean expire) {

                if(itemBillingStatus==null){
                    return;
                }

                if (expire) {
                    itemBillingStatus.setProVersion(false);
                } else {
                    itemBillingStatus.setProVersion(true);
                }
            }
        });
        billingStatusUtils.checkExpireTime(activity);
    }

    public boolean isProVersion() {
        return proVersion;
    }

    public void setProVersion(boolean proVersion) {
        this.proVersion = proVersion;
    }
}
