/*
 * Click handler bound through HomeFragmentFree_ViewBinding that forwards the tapped view to
 * HomeFragmentFree.onClick.
 */
package app.home.callbacks;

import android.view.View;

import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.home.HomeFragmentFree_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every click to the free home fragment. The view binding argument is not kept.
 */
public class FreeServerClickListener extends DebouncingOnClickListener {
    public final HomeFragmentFree homeFragment;

    public FreeServerClickListener(HomeFragmentFree_ViewBinding binding, HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void doClick(View v) {
        // A click that comes before ButterKnife re-enables clicks after the previous one is
        // ignored, so a fast double tap reaches onClick once.
        homeFragment.onClick(v);
    }
}
