// Stand-in for the Hydra VPN SDK's base exception (not served by any registry here).
package com.anchorfree.hydrasdk.exceptions;

/**
 * Failure reported by an SDK call.
 */
public class HydraException extends Exception {
    public HydraException(String message) {
        super(message);
    }
}
