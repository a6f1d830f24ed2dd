/*
 * Each UI-thread tick shows the elapsed connection time while OpenVPN is active; otherwise it
 * stops a pending connect attempt that has run too long, clearing lastConnectTime so the stop
 * happens once.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;

import app.common.prefs.ads.utils.AppPrefsAds;
import de.blinkt.openvpn.core.OpenVPNService;

public class VpnTimerTick implements Runnable {
    public final VpnTimerTask task;

    public VpnTimerTick(VpnTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (de.blinkt.openvpn.core.VpnStatus.isVPNActive()) {
            task.homeFragment.tvTime.setText(AppPrefsAds.formatDuration(System.currentTimeMillis() - OpenVPNService.connectTime));
        }
        // Stop the attempt when no connection came up within 12 seconds
        if (!de.blinkt.openvpn.core.VpnStatus.isVPNActive() && task.homeFragment.lastConnectTime != 0) {
            // Example: lastConnectTime 1000 and now 14000 give 13000 ms, which exceeds 12000, so
            // the time is reset and the VPN stopped.
            long elapsed = (System.currentTimeMillis() - task.homeFragment.lastConnectTime);
            if (elapsed > 12000) {
                task.homeFragment.lastConnectTime = 0L;
                HomeFragment.stopVpnFrom(task.homeFragment);
            }
        }
    }
}
