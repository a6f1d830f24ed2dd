// Stand-in for the Hydra VPN SDK's traffic listener (not served by any registry here).
package d.a.b.b;

/**
 * Gets the bytes sent (tx) and received (rx) since the session connected.
 */
public interface k_2 {
    void a(long tx, long rx);
}
