/*
 * Restarts the splash screen, run 500 ms after SplashDialogListener.onPositive. It finishes every
 * activity in the task and falls back to finishing only the splash activity if that throws. It
 * then launches SplashActivity with CLEAR_TOP and NEW_TASK.
 */
package app.splash;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.SplashActivity;

public class SplashRestartTask implements Runnable {

    public final SplashDialogListener listener;

    public SplashRestartTask(final SplashDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ActivityCompat.finishAffinity(listener.activity.activity);
        } catch (Exception e) {
            listener.activity.activity.finish();
        }
        Intent intent = new Intent(listener.activity.activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.activity.startActivity(intent);
    }

}
