/*
 * Dialog callback for the server screen. The positive choice runs ServerActivity.initialize again;
 * the negative choice closes the task and restarts the app from SplashActivity in a new task.
 */
package app.server.callback;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.server.ServerActivity;

import app.services.DialogCallback;

public class ServerDialogListener implements DialogCallback {

    public final ServerActivity activity;

    public ServerDialogListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        try {
            // finishAffinity closes this activity and those below it in its task; if it throws,
            // only the current activity is finished before the relaunch.
            ActivityCompat.finishAffinity(activity.activity);
        } catch (Exception e) {
            activity.activity.finish();
        }
        Intent intent = new Intent(activity.activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onPositive() {
        ServerActivity.initialize(activity);
    }
}
