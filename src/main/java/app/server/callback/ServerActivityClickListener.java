/*
 * ButterKnife debounced click listener that forwards clicks to ServerActivity.onClick; the binding
 * argument is not used.
 */
package app.server.callback;

import android.view.View;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.server.ServerActivity_ViewBinding;

public class ServerActivityClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final ServerActivity activity;
    
    public ServerActivityClickListener(ServerActivity_ViewBinding binding, ServerActivity target) {
        this.activity = target;
    }
    
    /**
     * The base class drops rapid repeat taps before they get here.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
