/*
 * Runs on the Timer's background thread and hands each tick to the UI thread as a VpnTimerTick,
 * skipping ticks while the activity is finishing.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;

import java.util.TimerTask;

public class VpnTimerTask extends TimerTask {
    public final HomeFragment homeFragment;

    public VpnTimerTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        if (!homeFragment.activity.isFinishing()) {
            homeFragment.activity.runOnUiThread(new VpnTimerTick(this));
        }
    }
}
