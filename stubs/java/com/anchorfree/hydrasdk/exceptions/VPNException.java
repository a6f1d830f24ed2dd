// Stand-in for the Hydra VPN SDK's VPN error (not served by any registry here).
package com.anchorfree.hydrasdk.exceptions;

/**
 * Failure of the VPN itself, with a code: -7 permission denied by the user, -5 revoked, -4 no
 * permission, 181 connection broken, 191 traffic exceeded.
 */
public class VPNException extends HydraException {
    public final int code;

    public VPNException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
