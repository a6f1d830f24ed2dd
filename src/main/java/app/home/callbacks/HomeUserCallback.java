/*
 * Callback for a Hydra SDK request whose success starts the VPN through the home fragment.
 */
package app.home.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

public class HomeUserCallback implements com.anchorfree.hydrasdk.callbacks.Callback {

    public final HomeFragmentFree homeFragment;

    public HomeUserCallback(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void success(Object user) {
        homeFragment.startVpn();
    }

    /**
     * A failure does not start the VPN and gives the user no feedback.
     */
    @Override
    public void failure(HydraException e) {
        // Do nothing
    }
}
