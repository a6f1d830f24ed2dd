// Stand-in for Firebase's app (not served by any registry here).
package com.google.firebase;

import android.content.Context;

/**
 * The Firebase app of this process; initializeApp(Context) sets it up with the app context, which
 * the other Firebase stand-ins read through getInstance().
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // Needs no options resource here; Firebase answers null when it finds none.
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }
}
