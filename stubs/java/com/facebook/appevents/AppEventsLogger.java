// Stand-in for the Facebook SDK's AppEventsLogger (not served by any registry here).
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * App-event logger that writes each event to the Android log.
 */
public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Nothing is queued for upload here, unlike the real logger.
     */
    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", "event " + eventName);
    }
}
