/*
 * Closes every activity in the home fragment's task and then starts MainActivity again in a new,
 * cleared task; ExitConfirmDialogListener runs it after a 500 ms delay.
 */
package app.home.callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.activity.home.MainActivity;

public class RestartMainRunnable implements Runnable {
    public final ExitConfirmDialogListener owner;

    public RestartMainRunnable(ExitConfirmDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // If finishAffinity throws, only the current activity is finished before the restart.
            ActivityCompat.finishAffinity(owner.homeFragment.activity);
        } catch (Exception e) {
            owner.homeFragment.activity.finish();
        }
        Intent intent = new Intent(owner.homeFragment.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started through the fragment, so it must still be attached to its host when this runs.
        owner.homeFragment.startActivity(intent);
    }
}
