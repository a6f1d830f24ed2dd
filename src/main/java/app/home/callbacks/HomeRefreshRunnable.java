/*
 * Runnable that, when posted or scheduled, calls HomeFragment.checkAndConnectFrom on the captured
 * fragment.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;

public class HomeRefreshRunnable implements Runnable {
    public final HomeFragment homeFragment;

    public HomeRefreshRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void run() {
        HomeFragment.checkAndConnectFrom(homeFragment);
    }
}
