// Stand-in for the Hydra VPN SDK's logger (not served by any registry here).
package d.a.b;

/**
 * Keeps the SDK's log level.
 */
public class da {
    public int level;

    public void a(int level) {
        this.level = level;
    }
}
