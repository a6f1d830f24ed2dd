// Stand-in for the Hydra VPN SDK's server credentials (not served by any registry here).
package d.a.b;

/**
 * The server of the connected session; a() gives its address.
 */
public class La {
    public final String address;

    public La(String address) {
        this.address = address;
    }

    public String a() {
        return address;
    }
}
