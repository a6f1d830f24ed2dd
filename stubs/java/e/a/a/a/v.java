// Stand-in for the OpenVPN core's VPN status (not served by any registry here).
package e.a.a.a;

/**
 * The connection level of the OpenVPN stand-in; f() tells whether it is connected.
 */
public class v {
    static b_2 level = b_2.LEVEL_NOTCONNECTED;

    public static boolean f() {
        return level == b_2.LEVEL_CONNECTED;
    }

    public static void a(b_2 newLevel) {
        level = newLevel;
    }

    /**
     * Connection levels.
     */
    public enum b_2 {
        LEVEL_START,
        LEVEL_CONNECTED,
        LEVEL_NOTCONNECTED,
        UNKNOWN_LEVEL
    }
}
