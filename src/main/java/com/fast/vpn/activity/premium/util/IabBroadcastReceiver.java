package com.fast.vpn.activity.premium.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the billing library. Waits for changes in purchase states.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    /** Intent action broadcast when purchases are updated. */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    /**
     * The listener gets no data from the intent, so it has to query purchases again itself.
     */
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    public final IabBroadcastListener mListener;

    /**
     * Creates a new IabBroadcastReceiver.
     *
     * @param listener The listener to notify when a broadcast is received.
     */
    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is allowed; broadcasts are then ignored.
        if (mListener != null) {
            mListener.receivedBroadcast();
        }
    }
}
