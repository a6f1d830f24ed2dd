package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragmentFree;

/**
 * Posted by DelayedCompleteCallback. When the delay ends, it retries the connection for that
 * callback's fragment.
 */
public class FragmentRefreshRunnable implements Runnable {
    
    public final DelayedCompleteCallback callback;
    
    public FragmentRefreshRunnable(DelayedCompleteCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        HomeFragmentFree.retryConnect(callback.homeFragment);
    }
}
