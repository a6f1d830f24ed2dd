// Stand-in for the OpenVPN core's connection levels (not served by any registry here).
package de.blinkt.openvpn.core;

/**
 * Connection levels.
 */
public enum ConnectionStatus {
    /**
     * Only four of the OpenVPN core's connection levels are here; the core has more, such as
     * LEVEL_AUTH_FAILED.
     */
    LEVEL_START,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    UNKNOWN_LEVEL
}
