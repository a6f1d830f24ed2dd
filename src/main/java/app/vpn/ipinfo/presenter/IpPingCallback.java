/*
 * Ping listener for the IP info screen that ignores single results and errors. Once the ping
 * finishes, it asks the activity's presenter to look up info for the stored IP list.
 */
package app.vpn.ipinfo.presenter;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.util.List;

public class IpPingCallback implements Ping.PingListener {

    public final IpInfoActivity activity;
    /**
     * A raw list kept as given and passed unchanged to loadIpInfo, which expects IpLocalModel
     * entries.
     */
    public final List ips;

    public IpPingCallback(IpInfoActivity activity, List ips) {
        this.activity = activity;
        this.ips = ips;
    }

    @Override
    public void onResult(PingResult pingResult) {
        // No operation needed
    }

    @Override
    public void onFinished(PingStats pingStats) {
        activity.presenter.loadIpInfo(ips);
    }

    /**
     * An error does not trigger the lookup, so the screen gets no IP info from this ping.
     */
    @Override
    public void onError(Exception e) {
        // No operation needed
    }
}
