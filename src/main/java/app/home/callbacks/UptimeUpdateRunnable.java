/*
 * Refreshes the home fragment's uptime label on the UI thread. It shows a zero time when the
 * fragment has no connect time, and otherwise the time elapsed since the service's connect time.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragmentFree;

import de.blinkt.openvpn.core.VpnServiceFree;

public class UptimeUpdateRunnable implements Runnable {
    
    public final UptimeTimerTask timerTask;
    
    public UptimeUpdateRunnable(UptimeTimerTask timerTask) {
        this.timerTask = timerTask;
    }
    
    @Override
    public void run() {
        HomeFragmentFree homeFragment = timerTask.homeFragment;
        // A connectTime of zero is treated as not connected.
        if (homeFragment.connectTime == 0L) {
            homeFragment.tvTime.setText("00:00:00");
            return;
        }
        
        // Elapsed time is measured from VpnServiceFree.connectTime. connectTime only decides if a time
        // is shown.
        long duration = System.currentTimeMillis() - VpnServiceFree.connectTime;
        // For example, a service connect time 3,725,000 ms in the past gives a duration of
        // 3,725,000 ms, which formatDuration turns into the label text.
        homeFragment.tvTime.setText(app.common.prefs.ads.utils.AppPrefsAds.formatDuration(duration));
    }
}
