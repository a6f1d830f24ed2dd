/*
 * ButterKnife debounced click listener that forwards clicks to FreeFragment.onClick; the binding
 * argument is not used.
 */
package app.server.callback;

import android.view.View;

import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.activity.server.FreeFragment_ViewBinding;

public class FreeFragmentClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final FreeFragment fragment;
    
    public FreeFragmentClickListener(FreeFragment_ViewBinding binding, FreeFragment target) {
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
