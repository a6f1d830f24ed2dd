/*
 * Posted with a delay by SplashSettingsHandler when it is already logged in; it finishes the
 * splash activity and starts MainActivityFree, as SplashHydraCallback does after login.
 */
package app.splash;

import android.content.Intent;

import com.fast.vpn.activity.home.MainActivityFree;

public class FreeRedirectTask implements Runnable {

    public final SplashSettingsHandler handler;

    public FreeRedirectTask(final SplashSettingsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.finish();
        final Intent intent = new Intent(handler.activity, MainActivityFree.class);
        handler.activity.startActivity(intent);
    }

}
