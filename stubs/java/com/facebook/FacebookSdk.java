// Stand-in for the Facebook SDK's FacebookSdk entry point (not served by any registry here).
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * SDK start-up; it only logs the call.
 */
public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize");
    }
}
