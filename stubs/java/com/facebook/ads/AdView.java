// Stand-in for Facebook Audience Network's banner AdView (not served by any registry here).
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A banner view that never loads: each load reports a no-fill error at once to the listener set
 * at that time.
 */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("AdView", "loadAd " + placementId + ": no fill");
        if (adListener != null) {
            adListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }
}
