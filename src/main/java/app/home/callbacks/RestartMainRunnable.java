package app.home.callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.activity.home.MainActivity;

/**
 * Clears the task and starts MainActivity with CLEAR_TOP and NEW_TASK, like the splash restart.
 */
public class RestartMainRunnable implements Runnable {
    public final ExitConfirmDialogListener owner;

    public RestartMainRunnable(ExitConfirmDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // If finishAffinity throws, only this activity is finished.
            ActivityCompat.finishAffinity(owner.homeFragment.activity);
        } catch (Exception e) {
            owner.homeFragment.activity.finish();
        }
        Intent intent = new Intent(owner.homeFragment.activity, MainActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        owner.homeFragment.startActivity(intent);
    }
}
