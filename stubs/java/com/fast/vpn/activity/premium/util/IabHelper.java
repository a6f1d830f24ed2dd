// Stand-in for the in-app billing helper IabHelper (the helper is not in the source; no registry serves it).
package com.fast.vpn.activity.premium.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Billing helper with no store behind it, so the user stays unpaid: setup succeeds at once, an
 * inventory query answers (on the main thread) with an empty Inventory, and a purchase flow ends
 * at once with a "billing unavailable" failure and no purchase.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public boolean debugLog;

    /**
     * The key is ignored here; the real helper uses it to check purchase signatures.
     */
    public IabHelper(Context context, String signatureBase64) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * The real helper binds to the billing service and answers later; this one answers success
     * before startSetup returns.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        log("startSetup");
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /**
     * The real helper throws IllegalStateException when setup has not finished; this stub makes no
     * such check.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        log("queryInventoryAsync " + moreItemSkus + " " + moreSubsSkus);
        new Handler(Looper.getMainLooper()).post(() -> listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
            throws IabAsyncInProgressException {
        log("launchPurchaseFlow " + sku);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing unavailable: no store to buy " + sku + " from."), null);
    }

    /**
     * No purchase flow ever opens a store screen, so no activity result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Nothing is bound, so there is nothing to release.
     */
    public void dispose() {
    }

    private void log(String message) {
        if (debugLog) {
            Log.d("IabHelper", message);
        }
    }

    /**
     * Declared where an operation may overlap a running asynchronous one; every operation here
     * answers without waiting on another, so it is never thrown.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }
}
