// Stand-in for AndroidX MultiDex (not served by any registry here).
package androidx.multidex;

import android.content.Context;

/**
 * Nothing to install: the runtimes this app runs on load every dex file themselves.
 */
public final class MultiDex {
    private MultiDex() {
    }

    /**
     * This does nothing, as AndroidX MultiDex also does on API 21 and above.
     */
    public static void install(Context context) {
    }
}
