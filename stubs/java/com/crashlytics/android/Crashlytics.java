// Stand-in for the Crashlytics crash reporter (not served by any registry here).
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash reporter that writes each reported exception to the Android log.
 */
public class Crashlytics {
    /**
     * Nothing is uploaded as a non-fatal event here, unlike Crashlytics.
     */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
