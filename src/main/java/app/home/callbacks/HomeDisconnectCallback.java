/*
 * Wraps another CompletableCallback around a disconnect. On completion it marks the home UI
 * disconnected, sends a DISCONNECT_VPN action to VpnServiceFree and then forwards completion. On
 * error it forwards the error first and then shows it in the fragment.
 */
package app.home.callbacks;

import android.content.Intent;
import android.os.Build;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import de.blinkt.openvpn.core.VpnServiceFree;

public class HomeDisconnectCallback implements com.anchorfree.hydrasdk.callbacks.CompletableCallback {

    public final HomeFragmentFree homeFragment;
    public final com.anchorfree.hydrasdk.callbacks.CompletableCallback nextCallback;

    public HomeDisconnectCallback(HomeFragmentFree fragment, com.anchorfree.hydrasdk.callbacks.CompletableCallback next) {
        this.homeFragment = fragment;
        this.nextCallback = next;
    }

    @Override
    public void error(HydraException e) {
        nextCallback.error(e);
        homeFragment.showVpnError(e);
    }

    @Override
    public void complete() {
        homeFragment.showDisconnected();
        Intent intent = new Intent(homeFragment.activity, VpnServiceFree.class);
        intent.setAction("DISCONNECT_VPN");
        // From Android O on, startForegroundService is used, and the started service must then
        // call startForeground within a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            homeFragment.activity.startForegroundService(intent);
        } else {
            homeFragment.activity.startService(intent);
        }
        // The wrapped callback is told of completion only after the service intent has been sent.
        nextCallback.complete();
    }
}
