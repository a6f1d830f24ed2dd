// Stand-in for the Hydra VPN SDK's connection type enum (not served by any registry here).
package com.anchorfree.hydrasdk.api.data;

/**
 * Transport of a VPN connection.
 */
public enum ConnectionType {
    HYDRA_TCP
}
