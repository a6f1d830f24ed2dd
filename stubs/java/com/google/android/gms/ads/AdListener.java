// Stand-in for the AdMob SDK's AdListener (not served by any registry here).
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdClosed() { }
}
