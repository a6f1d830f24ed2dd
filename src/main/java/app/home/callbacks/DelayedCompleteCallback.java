/*
 * Completion callback for a Hydra SDK operation that, on success, schedules
 * FragmentRefreshRunnable so the home fragment runs checkNetworkAndConnect again one second later.
 */
package app.home.callbacks;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

public class DelayedCompleteCallback implements com.anchorfree.hydrasdk.callbacks.CompletableCallback {
    
    public final HomeFragmentFree homeFragment;
    
    public DelayedCompleteCallback(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that calls complete, so the
     * delayed retry runs on that same thread.
     */
    @Override
    public void complete() {
        // Retry after a one second delay
        new Handler().postDelayed(new FragmentRefreshRunnable(this), 1000);
    }
    
    /**
     * An error schedules no retry and changes no UI, so the fragment stays as it is.
     */
    @Override
    public void error(@NonNull HydraException e) {
    }
}
