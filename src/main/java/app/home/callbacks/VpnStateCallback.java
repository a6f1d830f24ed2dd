package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.fast.vpn.activity.home.HomeFragmentFree;

import d.a.b.b.c_2;

/**
 * Only CONNECTED maps to true, and the fragment argument is not kept.
 */
public class VpnStateCallback implements c_2 {
    public final c_2 callback;

    public VpnStateCallback(HomeFragmentFree homeFragment, c_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull Object state) {
        callback.a(((VPNState) state) == VPNState.CONNECTED);
    }

    @Override
    public void a(@NonNull HydraException e) {
        // An error is passed on as false, the same as not connected.
        callback.a(false);
    }
}
