package app.home.callbacks;

import android.view.View;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

import c.a.b_2;

/**
 * Forwards every click to HomeFragment.onClick. The view binding argument is not kept.
 */
public class HomeClickListenerN extends b_2 {
    public final HomeFragment homeFragment;

    public HomeClickListenerN(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(View v) {
        homeFragment.onClick(v);
    }
}
