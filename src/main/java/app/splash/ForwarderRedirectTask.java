/*
 * Posted by SplashSettingsForwarder when it is already logged in; it finishes the splash activity
 * and opens MainActivityFree, the same step ForwarderHydraCallback takes after login.
 */
package app.splash;

import android.content.Intent;

import com.fast.vpn.activity.home.MainActivityFree;

public class ForwarderRedirectTask implements Runnable {

    public final SplashSettingsForwarder forwarder;

    public ForwarderRedirectTask(final SplashSettingsForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void run() {
        forwarder.activity.finish();
        final Intent i = new Intent(forwarder.activity, MainActivityFree.class);
        forwarder.activity.startActivity(i);
    }

}
