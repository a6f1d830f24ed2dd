/*
 * Timer task that runs on the Timer's own thread and, unless the host activity is finishing, posts
 * UptimeUpdateRunnable to the UI thread to refresh the uptime label.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragmentFree;

import java.util.TimerTask;

public class UptimeTimerTask extends TimerTask {
    
    public final HomeFragmentFree homeFragment;
    
    public UptimeTimerTask(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }
    
    @Override
    public void run() {
        if (!homeFragment.activity.isFinishing()) {
            homeFragment.activity.runOnUiThread(new UptimeUpdateRunnable(this));
        }
    }
}
