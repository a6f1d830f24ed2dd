/*
 * Lets the free home fragment hand over a CompletableCallback without acting on the result; a
 * HydraException reaching error is dropped without logging.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;

/**
 * Ignores errors and completion. The fragment passed in is not stored.
 */
public class FreeHomeNoOpCompletion implements CompletableCallback {
    public FreeHomeNoOpCompletion(HomeFragmentFree homeFragment) { }

    @Override
    public void error(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
