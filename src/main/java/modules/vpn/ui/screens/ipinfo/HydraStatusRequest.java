/*
 * Uses the SDK's raw Callback, so the state arrives as Object and is cast to VPNState. Both
 * outcomes go to the wrapped callback's success, which means its failure path is never used.
 */
package modules.vpn.ui.screens.ipinfo;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import com.anchorfree.hydrasdk.callbacks.Callback;
import modules.tunnel.api.callbacks.HydraCallback;

/**
 * Turns the SDK's VPN state into true only for CONNECTED; an error is passed on as false. The
 * activity argument is not kept.
 */
public class HydraStatusRequest implements Callback {
    public final HydraCallback<Boolean> callback;

    public HydraStatusRequest(IpInfoActivity activity, HydraCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void success(@NonNull Object state) {
        // Any state other than CONNECTED, including states that are still in progress, gives
        // false.
        callback.success(((VPNState) state) == VPNState.CONNECTED);
    }

    @Override
    public void failure(@NonNull HydraException e) {
        // Reporting the error as false makes the IP screen treat it like a disconnect, so the
        // section is hidden unless OpenVPN is active.
        callback.success(false);
    }
}
