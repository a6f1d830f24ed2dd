package app.home.callbacks;

import android.view.View;

import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.home.HomeFragmentFree_ViewBinding;

import c.a.b_2;

/**
 * Forwards every click to the free home fragment. The view binding argument is not kept.
 */
public class FreeHomeClickListenerL extends b_2 {
    public final HomeFragmentFree homeFragment;

    public FreeHomeClickListenerL(HomeFragmentFree_ViewBinding binding, HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(View v) {
        homeFragment.onClick(v);
    }
}
