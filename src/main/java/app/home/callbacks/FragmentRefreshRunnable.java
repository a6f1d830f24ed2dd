/*
 * Runnable, posted by DelayedCompleteCallback, that asks the home fragment to check the network
 * and connect again.
 */
package app.home.callbacks;

public class FragmentRefreshRunnable implements Runnable {
    
    public final DelayedCompleteCallback callback;
    
    public FragmentRefreshRunnable(DelayedCompleteCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.homeFragment.checkNetworkAndConnect();
    }
}
