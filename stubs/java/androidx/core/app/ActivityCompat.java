// Stand-in for AndroidX Core's ActivityCompat (not served by any registry here).
package androidx.core.app;

import android.app.Activity;

/**
 * Activity helpers.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    /** Finishes activity and the activities below it in its task with the same affinity. */
    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
