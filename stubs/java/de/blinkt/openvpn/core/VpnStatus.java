// Stand-in for the OpenVPN core's VPN status (not served by any registry here).
package de.blinkt.openvpn.core;

/**
 * The connection level of the OpenVPN stand-in; isVPNActive() tells whether it is connected.
 */
public class VpnStatus {
    static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;

    public static boolean isVPNActive() {
        return level == ConnectionStatus.LEVEL_CONNECTED;
    }

    /**
     * No state listeners are told of the new level here, unlike the OpenVPN core's VpnStatus.
     */
    public static void setLevel(ConnectionStatus newLevel) {
        level = newLevel;
    }
}
