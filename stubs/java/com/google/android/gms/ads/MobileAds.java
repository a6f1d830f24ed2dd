// Stand-in for the AdMob SDK's MobileAds entry point (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Ad SDK start-up. There is no ad network here, so it only logs the call.
 */
public class MobileAds {
    /**
     * One overload only: callers pass null as the settings.
     */
    public static void initialize(Context context, String applicationId, Object settings) {
        // Only logs; the SDK starts its ad services.
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
