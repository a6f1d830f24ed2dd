// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served by any registry here).
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Ad network start-up; it only logs the call.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize");
    }
}
