package app.home.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

public class HomeUserCallback implements d.a.b.b.c_2 {

    public final HomeFragmentFree homeFragment;

    public HomeUserCallback(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }

    /**
     * Success here is what triggers starting the VPN.
     */
    @Override
    public void a(Object user) {
        homeFragment.startVpn();
    }

    /**
     * A failure leaves the screen unchanged, and the VPN is not started.
     */
    @Override
    public void a(HydraException e) {
        // Do nothing
    }
}
