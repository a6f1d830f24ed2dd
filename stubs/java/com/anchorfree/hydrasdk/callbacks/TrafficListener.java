// Stand-in for the Hydra VPN SDK's traffic listener (not served by any registry here).
package com.anchorfree.hydrasdk.callbacks;

/**
 * Gets the bytes sent (tx) and received (rx) since the session connected.
 */
public interface TrafficListener {
    void onTrafficUpdate(long tx, long rx);
}
