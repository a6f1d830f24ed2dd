// Stand-in for the Hydra VPN SDK's VPN state enum (not served by any registry here).
package com.anchorfree.hydrasdk.vpnservice;

/**
 * States of the VPN session.
 */
public enum VPNState {
    IDLE,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED,
    DISCONNECTING,
    ERROR,
    UNKNOWN
}
