// Stand-in for the AdMob SDK's banner AdView (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A banner view that never loads: each load reports a no-fill failure at once to the listener
 * set at that time.
 */
public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails with no fill inside this call; the SDK fetches an ad and reports back later.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "loadAd " + adUnitId + ": no fill");
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
