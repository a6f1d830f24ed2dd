/*
 * Turns a VPN-state query into a boolean for the wrapped callback: true only when the state is
 * CONNECTED, false for any other state or a failed query, so the wrapped callback's failure method
 * is never called from here.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.fast.vpn.activity.home.HomeFragmentFree;

import com.anchorfree.hydrasdk.callbacks.Callback;

public class VpnStateCallback implements Callback {
    public final Callback callback;

    public VpnStateCallback(HomeFragmentFree homeFragment, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void success(@NonNull Object state) {
        callback.success(((VPNState) state) == VPNState.CONNECTED);
    }

    @Override
    public void failure(@NonNull HydraException e) {
        callback.success(false);
    }
}
