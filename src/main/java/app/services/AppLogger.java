/*
 * Writes debug-level logcat lines, under the tag AppLogger unless a tag is given.
 */
package app.services;

import android.util.Log;

/**
 * Debug log of the app. A null message is logged as "null" instead of failing.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
