// Stand-in for the Hydra VPN SDK's VPN state listener (not served by any registry here).
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

/**
 * Told of each change of the VPN state and of errors while a session runs.
 */
public interface VpnStateListener {
    void vpnStateChanged(VPNState state);

    void vpnError(HydraException e);
}
