package app.splash;

import android.content.Intent;

import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.MainActivityFree;

import d.a.b.b.c_2;

/**
 * Success and error both close the splash screen and open MainActivityFree.
 */
public class ForwarderHydraCallback implements c_2 {

    public final SplashSettingsForwarder forwarder;

    public ForwarderHydraCallback(final SplashSettingsForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void a(final Object response) {
        // The response must be a User, or the cast throws before any navigation.
        final User user = (User) response;
        forwarder.activity.finish();
        final Intent i = new Intent(forwarder.activity, MainActivityFree.class);
        forwarder.activity.startActivity(i);
    }

    @Override
    public void a(final HydraException e) {
        // An error leads to the same screen as success.
        forwarder.activity.finish();
        final Intent i = new Intent(forwarder.activity, MainActivityFree.class);
        forwarder.activity.startActivity(i);
    }

}
