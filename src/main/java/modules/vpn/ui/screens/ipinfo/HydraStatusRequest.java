package modules.vpn.ui.screens.ipinfo;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import d.a.b.b.c_2;
import modules.tunnel.api.callbacks.HydraCallback;

/**
 * Turns the SDK's VPN state into true only for CONNECTED; an error is passed on as false. The
 * activity argument is not kept.
 */
public class HydraStatusRequest implements c_2 {
    public final HydraCallback<Boolean> callback;

    public HydraStatusRequest(IpInfoActivity activity, HydraCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull Object state) {
        callback.a(((VPNState) state) == VPNState.CONNECTED);
    }

    @Override
    public void a(@NonNull HydraException e) {
        callback.a(false);
    }
}
