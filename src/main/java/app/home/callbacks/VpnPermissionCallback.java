package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import d.a.b.b.e_2;

/**
 * Result of the VPN permission request of the free home screen. Granted starts the VPN again; a
 * refusal or any other error is shown as the VPN error it is.
 */
public class VpnPermissionCallback implements e_2 {
    public final HomeFragmentFree homeFragment;

    public VpnPermissionCallback(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void complete() {
        homeFragment.startVpn();
    }

    @Override
    public void a(@NonNull HydraException e) {
        homeFragment.showVpnError(e);
    }
}
