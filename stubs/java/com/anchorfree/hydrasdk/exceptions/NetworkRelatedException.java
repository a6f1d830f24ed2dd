// Stand-in for the Hydra VPN SDK's network error (not served by any registry here).
package com.anchorfree.hydrasdk.exceptions;

/**
 * Failure caused by the network.
 */
public class NetworkRelatedException extends HydraException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
