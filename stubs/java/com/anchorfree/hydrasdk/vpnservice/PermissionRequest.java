// Stand-in for the Hydra VPN SDK's VPN permission request (not served by any registry here).
package com.anchorfree.hydrasdk.vpnservice;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;

/**
 * A request for the VPN permission, answered through its callback.
 */
public class PermissionRequest {
    public final CompletableCallback callback;

    public PermissionRequest(CompletableCallback callback) {
        this.callback = callback;
    }
}
