package app.home.callbacks;

import android.content.Intent;
import android.os.Build;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import de.blinkt.openvpn.core.VpnServiceFree;

/**
 * Wraps another callback and passes both outcomes on to it.
 */
public class HomeDisconnectCallback implements d.a.b.b.e_2 {

    public final HomeFragmentFree homeFragment;
    public final d.a.b.b.e_2 nextCallback;

    public HomeDisconnectCallback(HomeFragmentFree fragment, d.a.b.b.e_2 next) {
        this.homeFragment = fragment;
        this.nextCallback = next;
    }

    @Override
    public void a(HydraException e) {
        // The wrapped callback sees the error before the fragment shows it.
        nextCallback.a(e);
        homeFragment.showVpnError(e);
    }

    @Override
    public void complete() {
        homeFragment.showDisconnected();
        Intent intent = new Intent(homeFragment.activity, VpnServiceFree.class);
        intent.setAction("DISCONNECT_VPN");
        // From Android O on, a background service must be started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            homeFragment.activity.startForegroundService(intent);
        } else {
            homeFragment.activity.startService(intent);
        }
        // The wrapped callback completes only after the service has been asked to disconnect.
        nextCallback.complete();
    }
}
