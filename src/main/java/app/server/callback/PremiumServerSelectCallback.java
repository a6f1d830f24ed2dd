/*
 * Handles a tap on a server in the premium server list. A premium server picked by a user without
 * the pro version opens PremiumActivity and nothing else changes. Otherwise the tapped server
 * becomes the only selected one, and the connect button and card are enabled and shown.
 */
package app.server.callback;

import android.content.Intent;
import android.view.View;

import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.server.PremiumFragment;
import com.fast.vpn.model.ServerModel;

import app.vpn.ui.ResultCallback;

public class PremiumServerSelectCallback implements ResultCallback {
    public final PremiumFragment fragment;
    
    public PremiumServerSelectCallback(PremiumFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(int position, Object obj) {
        // The item passed in must be a ServerModel, or this cast throws.
        ServerModel server = (ServerModel) obj;
        if (server.isPremium() && !ItemBillingStatus.getInstance(fragment.activity).isProVersion()) {
            Intent i = new Intent(fragment.activity, PremiumActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.activity.startActivity(i);
        } else {
            // Every flag is cleared first so at most one server stays selected;
            // notifyDataSetChanged then redraws the whole list.
            for (ServerModel ip : fragment.servers) {
                ip.setSelect(false);
            }
            server.setSelect(true);
            fragment.adapter.notifyDataSetChanged();
            fragment.tvConnect.setEnabled(true);
            fragment.tvConnect.setAlpha(1f);
            fragment.selectedServer = server;
            fragment.cardConnect.setVisibility(View.VISIBLE);
        }
    }
}
