/*
 * Handles a tap on a server in the free server list. A premium server picked by a user without the
 * pro version opens PremiumActivity and changes nothing else. Otherwise the tapped server becomes
 * the only selected one, and the connect button and card are enabled and shown.
 */
package app.server.callback;

import android.content.Intent;
import android.view.View;

import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.model.ServerModel;

import app.vpn.ui.ResultCallback;

public class FreeServerSelectCallback implements ResultCallback {

    public final FreeFragment fragment;

    public FreeServerSelectCallback(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, Object item) {
        // The item passed in must be a ServerModel, or this cast throws.
        ServerModel server = (ServerModel) item;
        if (server.isPremium() && !ItemBillingStatus.getInstance(fragment.activity).isProVersion()) {
            Intent intent = new Intent(fragment.activity, PremiumActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.activity.startActivity(intent);
            return;
        }
        // Clearing every flag first keeps at most one server selected; notifyDataSetChanged then
        // redraws the whole list.
        for (ServerModel serverModel : fragment.servers) {
            serverModel.setSelect(false);
        }
        server.setSelect(true);
        fragment.adapter.notifyDataSetChanged();
        fragment.tvConnect.setEnabled(true);
        fragment.tvConnect.setAlpha(1f);
        fragment.selectedServer = server;
        fragment.cardConnect.setVisibility(View.VISIBLE);
    }
}
