/*
 * HydraStatusRequest feeds it: CONNECTED arrives as true, and any other state or an error arrives
 * as false. Only a false answer can change the screen, and it only ever hides the section, never
 * shows it again.
 */
package modules.vpn.ui.screens.ipinfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import modules.tunnel.api.callbacks.HydraCallback;

/**
 * Hides the VPN section of the IP screen when neither the Hydra session nor the OpenVPN
 * connection is up. A connected answer leaves the section as it is.
 */
public class HydraStatusCallback implements HydraCallback<Boolean> {
    public final IpInfoActivity activity;

    public HydraStatusCallback(IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean connected) {
        // The Boolean unboxes here, and HydraStatusRequest always passes a non-null value.
        // isFinishing() keeps the code from touching the views of an activity that is closing.
        if (!connected && !de.blinkt.openvpn.core.VpnStatus.isVPNActive() && !activity.isFinishing()) {
            activity.lnlServer.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the screen as it is; HydraStatusRequest turns every error into success(false), so it
     * never calls this.
     */
    @Override
    public void failure(@NonNull HydraException e) { }
}
