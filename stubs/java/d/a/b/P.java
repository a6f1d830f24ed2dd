// Stand-in for the Hydra VPN SDK's holder of the app context (not served by any registry here).
package d.a.b;

import android.content.Context;

import d.a.e.b.VpnPermissions;

/**
 * Holds the app context given to init (b) and gives the VPN permission requester (b()).
 */
public class P {
    public Context b;
    public final VpnPermissions permissions = new VpnPermissions(this);

    public VpnPermissions b() {
        return permissions;
    }
}
