/*
 * Connects to in-app billing, asks which of five products the user owns, records the first one
 * found in shared preferences, and reports the result through an OnExpireTime callback.
 * checkExpireTime creates the helper and starts setup. Only after setup succeeds does it request
 * the inventory, whose result arrives in mGotInventoryListener. The callback must be set before
 * that result arrives, because each report is skipped while onExpireTime is null. If setup or the
 * query fails, nothing is stored and no callback fires.
 */
package com.fast.vpn.activity.premium.util;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.content.Context;
import android.widget.Toast;

import com.fast.vpn.activity.premium.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

public class BillingStatusUtils {
    /**
     * Created by checkExpireTime; the listeners treat null here as a sign to stop.
     */
    public IabHelper mHelper;
    public OnExpireTime onExpireTime;
    public Context activity;
    public BillingStatusUtils() {

    }
    /**
     * Returns at once; the outcome is delivered later through onExpireTime.
     */
    public void checkExpireTime(final Context activity) {
        this.activity = activity;

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(activity, PremiumActivity.base64EncodedPublicKey);

        mHelper.enableDebugLogging(false);

        // Start setup; the listener is called once setup finishes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    return;
                }
                // Setup succeeded; query the items and subscriptions we own.
                if (mHelper == null){
                    Toast.makeText(activity, "Error launching purchase flow, Check Your Connection and Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // One-time product ids and subscription ids are queried separately; the same
                    // ids are read back in mGotInventoryListener and must match.
                    List<String> additionalSkuList = new ArrayList<String>();
                    additionalSkuList.add("life_time");
                    List<String> additionalSubSkuList = new ArrayList<String>();
                    additionalSubSkuList.add("one_month");
                    additionalSubSkuList.add("three_months");
                    additionalSubSkuList.add("six_months");
                    additionalSubSkuList.add("one_year");
                    // If another asynchronous operation is already running, the exception below is
                    // caught and no result or callback follows.
                    mHelper.queryInventoryAsync(true,additionalSkuList,additionalSubSkuList, mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    public IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            // Checked in a fixed order: lifetime, one month, three months, six months, one year;
            // only the first owned product is recorded.
            Purchase premium = inventory.getPurchase("life_time");
            Purchase premiumMonthly =  inventory.getPurchase("one_month");
            Purchase premium3Months =  inventory.getPurchase("three_months");
            Purchase premium6Months =  inventory.getPurchase("six_months");
            Purchase premium1Years =  inventory.getPurchase("one_year");

            if (premium != null) {
                AppPrefsAds.putBoolean("PREF_BILLING_LIFETIME", true);
                if (onExpireTime != null) {
                    onExpireTime.onExpire(false);
                }
            } else if (premiumMonthly != null){
                AppPrefsAds.putBoolean("PREF_BILLING_MONTHLY", true);
                // Purchase time is divided by 1000 to store seconds, the unit ItemBillingStatus
                // compares against; every subscription writes the same start-time key.
                AppPrefsAds.putLong("PREF_BILLING_MONTHLY_START_TIME", premiumMonthly.getPurchaseTime()/1000);
                if (onExpireTime != null) {
                    onExpireTime.onExpire(false);
                }
            } else if (premium3Months != null) {
                AppPrefsAds.putBoolean("PREF_BILLING_3MONTHS", true);
                AppPrefsAds.putLong("PREF_BILLING_MONTHLY_START_TIME", premium3Months.getPurchaseTime()/1000);
                if (onExpireTime != null) {
                    onExpireTime.onExpire(false);
                }
            } else if (premium6Months != null) {
                AppPrefsAds.putBoolean("PREF_BILLING_6MONTHS", true);
                AppPrefsAds.putLong("PREF_BILLING_MONTHLY_START_TIME", premium6Months.getPurchaseTime()/1000);
                if (onExpireTime != null) {
                    onExpireTime.onExpire(false);
                }
            } else if (premium1Years != null) {
                AppPrefsAds.putBoolean("PREF_BILLING_1YEARS", true);
                AppPrefsAds.putLong("PREF_BILLING_MONTHLY_START_TIME", premium1Years.getPurchaseTime()/1000);
                if (onExpireTime != null) {
                    onExpireTime.onExpire(false);
                }
            } else {
                if (onExpireTime != null) {
                    onExpireTime.onExpire(true);
                }
            }
        }
    };

    public void setOnExpireTime(OnExpireTime onExpireTime) {
        this.onExpireTime = onExpireTime;
    }

    public interface OnExpireTime {
        void onExpire(boolean expire);
    }
}
