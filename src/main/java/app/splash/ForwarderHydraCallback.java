/*
 * Finishes the login that SplashSettingsForwarder starts when it is not yet logged in: it closes
 * the forwarder's splash activity and opens MainActivityFree.
 */
package app.splash;

import android.content.Intent;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.MainActivityFree;

import com.anchorfree.hydrasdk.callbacks.Callback;

public class ForwarderHydraCallback implements Callback {

    public final SplashSettingsForwarder forwarder;

    public ForwarderHydraCallback(final SplashSettingsForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void success(final Object response) {
        forwarder.activity.finish();
        final Intent i = new Intent(forwarder.activity, MainActivityFree.class);
        forwarder.activity.startActivity(i);
    }

    @Override
    public void failure(final HydraException e) {
        // Failure leads to the same screen as success, and the exception is not inspected, so the
        // splash moves on whether or not login worked.
        forwarder.activity.finish();
        final Intent i = new Intent(forwarder.activity, MainActivityFree.class);
        forwarder.activity.startActivity(i);
    }

}
