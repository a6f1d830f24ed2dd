/*
 * ButterKnife click handler that passes the tapped view on to HomeFragment.onClick, ignoring a
 * repeat tap.
 */
package app.home.callbacks;

import android.view.View;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every click to HomeFragment.onClick. The view binding argument is not kept.
 */
public class HomeProxyModeClickListener extends DebouncingOnClickListener {
    public final HomeFragment homeFragment;

    public HomeProxyModeClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void doClick(View v) {
        // Runs only once DebouncingOnClickListener accepts the click; repeats before the main
        // thread re-enables clicks never get here.
        homeFragment.onClick(v);
    }
}
