package app.server.callback;

import android.view.View;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.server.ServerActivity_ViewBinding;

/**
 * Forwards view clicks to the activity's onClick. The binding argument is not kept.
 */
public class ServerActivityClickListener extends c.a.b_2 {
    public final ServerActivity activity;
    
    public ServerActivityClickListener(ServerActivity_ViewBinding binding, ServerActivity target) {
        this.activity = target;
    }
    
    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
