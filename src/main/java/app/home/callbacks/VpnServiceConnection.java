/*
 * Keeps the static HomeFragment.openVpnService in step with the binding to OpenVPNService: it
 * holds the bound service while connected and is set to null when the connection drops.
 */
package app.home.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fast.vpn.activity.home.HomeFragment;

import de.blinkt.openvpn.core.OpenVPNService;

public class VpnServiceConnection implements ServiceConnection {
    public VpnServiceConnection(HomeFragment homeFragment) { }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be an OpenVPNService.LocalBinder, or the cast throws.
        HomeFragment.openVpnService = ((OpenVPNService.LocalBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Code reading the shared field must allow for null after a lost connection.
        HomeFragment.openVpnService = null;
    }
}
