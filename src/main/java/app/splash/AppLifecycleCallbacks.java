/*
 * Counts started activities through counters kept on the application object and logs when the app
 * moves between foreground and background. A start that brings the count to 1 logs the foreground.
 * A stop that brings it to 0 logs the background, then dismisses any dialog
 * DisconnectDialogManager still shows and drops its static instance. Stops caused by a
 * configuration change are left out of both by recording the stopping activity's flag before the
 * count drops. Destroying the activity the manager holds also clears the static instance.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.fast.vpn.FastVpnApplication;

import app.services.AppLogger;
import app.vpn.ui.DisconnectDialogManager;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final FastVpnApplication app;

    public AppLifecycleCallbacks(FastVpnApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int active = FastVpnApplication.incrementActivityCount(app);
        // A count of 1 means this is the first started activity; the flag saved at the last stop
        // keeps a rotation restart from being logged as a new foreground.
        if (active == 1 && !FastVpnApplication.isChangingConfigurations(app)) {
            AppLogger.log("FastVpnApplication", "App enters foreground");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Saved before decrementing, so a stop caused by a configuration change is not logged as
        // background and the following start reads the same flag.
        FastVpnApplication.setChangingConfigurations(app, activity.isChangingConfigurations());
        final int active = FastVpnApplication.decrementActivityCount(app);
        if (active == 0 && !FastVpnApplication.isChangingConfigurations(app)) {
            AppLogger.log("FastVpnApplication", "App enters background");
            // Dismiss the dialog still showing and release the manager
            final DisconnectDialogManager manager = DisconnectDialogManager.instance;
            if (manager != null) {
                final Dialog dialog = manager.dialog;
                if (dialog != null && dialog.isShowing()) {
                    final Activity owner = DisconnectDialogManager.instance.activity;
                    // A dialog whose owning activity is already finishing is not dismissed here;
                    // the manager is still released below.
                    if (owner != null && !owner.isFinishing()) {
                        DisconnectDialogManager.instance.dialog.dismiss();
                    }
                }
                // The fields are cleared and the static reference is dropped whether or not a
                // dialog was dismissed.
                final DisconnectDialogManager current = DisconnectDialogManager.instance;
                current.dialog = null;
                current.callback = null;
                DisconnectDialogManager.instance = null;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Release the manager of a destroyed activity, so the static instance does not keep it.
        if (DisconnectDialogManager.instance != null && DisconnectDialogManager.instance.activity == activity) {
            DisconnectDialogManager.instance = null;
        }
    }
}
