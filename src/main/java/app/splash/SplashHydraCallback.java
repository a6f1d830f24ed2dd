package app.splash;

import android.content.Intent;

import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.MainActivityFree;

import d.a.b.b.c_2;

/**
 * Success and error both close the splash screen and open MainActivityFree.
 */
public class SplashHydraCallback implements c_2 {

    public final SplashSettingsHandler handler;

    public SplashHydraCallback(final SplashSettingsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(Object response) {
        // The response must be a User, or the cast throws before any navigation.
        final User user = (User) response;
        handler.activity.finish();
        final Intent intent = new Intent(handler.activity, MainActivityFree.class);
        handler.activity.startActivity(intent);
    }

    @Override
    public void a(HydraException e) {
        // An error leads to the same screen as success.
        handler.activity.finish();
        final Intent intent = new Intent(handler.activity, MainActivityFree.class);
        handler.activity.startActivity(intent);
    }

}
