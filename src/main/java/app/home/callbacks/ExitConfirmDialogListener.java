/*
 * Handles a three-button dialog for the home fragment: negative finishes the activity, positive
 * schedules RestartMainRunnable after 500 ms, and neutral goes to DialogRegistry.
 */
package app.home.callbacks;

import android.os.Handler;

import com.fast.vpn.activity.home.HomeFragment;

import app.services.DialogCallback;
import app.services.DialogRegistry;

public class ExitConfirmDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public ExitConfirmDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onNegative() {
        homeFragment.activity.finish();
    }

    @Override
    public void onPositive() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new RestartMainRunnable(this), 500L);
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }
}
