// Stand-in for AndroidX Core's ContextCompat (not served by any registry here).
package androidx.core.content;

import android.content.Context;

/**
 * Context helpers.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    /** The colour resource id in context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
