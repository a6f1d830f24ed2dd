// Stand-in for AndroidX MultiDex's MultiDexApplication (not served by any registry here).
package androidx.multidex;

import android.app.Application;

/**
 * A plain Application: MultiDex has nothing to install.
 */
public class MultiDexApplication extends Application {
}
