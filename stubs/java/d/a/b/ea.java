// Stand-in for the Hydra VPN SDK's configuration settings (not served by any registry here).
package d.a.b;

/**
 * Three on/off settings of the SDK configuration.
 */
public class ea {
    public boolean d;
    public boolean f;
    public boolean g;
}
