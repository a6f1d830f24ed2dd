/*
 * Reacts to the splash dialog's buttons: negative closes the splash activity, positive schedules a
 * SplashRestartTask 500 ms later, and neutral is handed to DialogRegistry.
 */
package app.splash;

import android.os.Handler;

import com.fast.vpn.SplashActivity;

import app.services.DialogCallback;
import app.services.DialogRegistry;

public class SplashDialogListener implements DialogCallback {

    public final SplashActivity activity;

    public SplashDialogListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.activity.finish();
    }

    @Override
    public void onPositive() {
        new Handler().postDelayed(new SplashRestartTask(this), 500);
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }

}
