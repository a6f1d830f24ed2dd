/*
 * Restarts the main screen from the free home fragment: it finishes the current task's activities
 * and opens MainActivity in a new task. As a Runnable it can be posted, so it may execute after
 * the fragment has lost its activity; the guard and the outer catch stop a late or failing restart
 * from crashing the app.
 */
package app.home.callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.home.MainActivity;

/**
 * Finishes the current task and relaunches MainActivity from the fragment.
 */
public class FreeRestartMainRunnable implements Runnable {

    public final HomeFragmentFree homeFragment;

    public FreeRestartMainRunnable(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left its activity by the time this runs. Starting an activity then
        // would fail, so it returns.
        if (homeFragment.activity == null || homeFragment.activity.isFinishing() || !homeFragment.isAdded()) {
            return;
        }

        // The outer try also covers startActivity, and any exception from it goes to Crashlytics
        // rather than up the call stack.
        try {
            try {
                // If finishAffinity throws, finishing just this activity still closes it.
                ActivityCompat.finishAffinity(homeFragment.activity);
            } catch (Exception e) {
                // Only this activity closes on this path; others in the task are left as they are.
                homeFragment.activity.finish();
            }
            Intent intent = new Intent(homeFragment.activity, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the target task
            // rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK starts MainActivity in a fresh task, because the current one has just been
            // asked to finish.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started through the fragment, which is still attached at this point: finishing takes
            // effect only after this call returns.
            homeFragment.startActivity(intent);
        } catch (Exception ex) {
            // Any failure during the restart is reported instead of crashing.
            Crashlytics.logException(ex);
        }
    }
}
