// Stand-in for the Hydra VPN SDK's login method (not served by any registry here).
package d.a.b.a;

/**
 * How login is made; a() gives the anonymous method.
 */
public class h_2 {

    public static h_2 a() {
        return new h_2();
    }
}
