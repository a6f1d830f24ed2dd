// Stand-in for the Hydra VPN SDK's VPN permission request (not served by any registry here).
package d.a.e.b;

import d.a.b.b.e_2;

/**
 * A request for the VPN permission, answered through its callback.
 */
public class A {
    public final e_2 callback;

    public A(e_2 callback) {
        this.callback = callback;
    }
}
