// Stand-in for AndroidX Core's GravityCompat (not served by any registry here).
package androidx.core.view;

import android.view.Gravity;

/**
 * Relative gravity constants.
 */
public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
