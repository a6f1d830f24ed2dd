/*
 * ButterKnife debounced click listener that forwards clicks to PremiumFragment.onClick; the
 * binding argument is not used.
 */
package app.server.callback;

import android.view.View;

import com.fast.vpn.activity.server.PremiumFragment;
import com.fast.vpn.activity.server.PremiumFragment_ViewBinding;

public class PremiumFragmentClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final PremiumFragment fragment;
    
    public PremiumFragmentClickListener(PremiumFragment_ViewBinding binding, PremiumFragment target) {
        this.fragment = target;
    }
    
    /**
     * The base class drops rapid repeat taps before they get here.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
