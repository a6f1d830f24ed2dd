// Stand-in for the Hydra VPN SDK's connection type enum (not served by any registry here).
package d.a.b.a.a;

/**
 * Transport of a VPN connection.
 */
public enum n {
    HYDRA_TCP
}
