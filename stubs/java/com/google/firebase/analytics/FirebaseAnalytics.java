// Stand-in for Firebase Analytics (not served by any registry here).
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Analytics entry point; the stand-in records nothing.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
