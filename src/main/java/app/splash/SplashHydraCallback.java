/*
 * Finishes the anonymous login that SplashSettingsHandler starts when not yet logged in. Both
 * success and failure close the splash activity and open MainActivityFree, so a failed login does
 * not keep the user from the free screen.
 */
package app.splash;

import android.content.Intent;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.MainActivityFree;

import com.anchorfree.hydrasdk.callbacks.Callback;

public class SplashHydraCallback implements Callback {

    public final SplashSettingsHandler handler;

    public SplashHydraCallback(final SplashSettingsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void success(Object response) {
        handler.activity.finish();
        final Intent intent = new Intent(handler.activity, MainActivityFree.class);
        handler.activity.startActivity(intent);
    }

    @Override
    public void failure(HydraException e) {
        handler.activity.finish();
        final Intent intent = new Intent(handler.activity, MainActivityFree.class);
        handler.activity.startActivity(intent);
    }

}
