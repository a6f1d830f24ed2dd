/*
 * Updates the free home fragment's UI from a boolean result: true shows the connected state and
 * false the disconnected state; a failure leaves the UI unchanged.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import com.anchorfree.hydrasdk.callbacks.Callback;

public class VpnToggleCallback implements Callback {
    public final HomeFragmentFree homeFragment;

    public VpnToggleCallback(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void success(@NonNull Object obj) {
        // The result must be a non-null Boolean, or the cast or unboxing throws.
        if (((Boolean) obj).booleanValue()) homeFragment.showConnected();
        else homeFragment.showDisconnected();
    }

    @Override
    public void failure(@NonNull HydraException e) { }
}
