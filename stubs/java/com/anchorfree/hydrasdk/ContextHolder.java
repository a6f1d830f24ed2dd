// Stand-in for the Hydra VPN SDK's holder of the app context (not served by any registry here).
package com.anchorfree.hydrasdk;

import android.content.Context;

import com.anchorfree.hydrasdk.vpnservice.VpnPermissions;

/**
 * Holds the app context given to init (context) and gives the VPN permission requester
 * (vpnPermissions()).
 */
public class ContextHolder {
    public Context context;
    public final VpnPermissions permissions = new VpnPermissions(this);

    public VpnPermissions vpnPermissions() {
        return permissions;
    }
}
