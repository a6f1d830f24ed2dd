package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import d.a.b.b.e_2;

/**
 * Ignores errors and completion. The fragment passed in is not stored.
 */
public class FreeHomeNoOpCompletion implements e_2 {
    public FreeHomeNoOpCompletion(HomeFragmentFree homeFragment) { }

    @Override
    public void a(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
