/*
 * Continues the free home screen after an SDK call: complete calls startVpn on the fragment, and
 * error passes the HydraException unchanged to showVpnError.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;

/**
 * Result of the VPN permission request of the free home screen. Granted starts the VPN again; a
 * refusal or any other error is shown as the VPN error it is.
 */
public class VpnPermissionCallback implements CompletableCallback {
    public final HomeFragmentFree homeFragment;

    public VpnPermissionCallback(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void complete() {
        // The whole outcome rests on startVpn; this callback keeps no state and retries nothing
        // itself.
        homeFragment.startVpn();
    }

    @Override
    public void error(@NonNull HydraException e) {
        homeFragment.showVpnError(e);
    }
}
