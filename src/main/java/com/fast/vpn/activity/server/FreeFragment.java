/*
 * Shows the free servers as one tab of ServerActivity and hands the chosen server back to whoever
 * started that activity. The activity sets pendingServers before the view exists. onViewCreated
 * then binds the views, wires ServerAdapter to the servers list, adds a PremiumView for non-pro
 * users and loads ads. It also fills servers with one entry per group, while allServers keeps
 * every entry. Row clicks and search text go to callbacks that are given this fragment, and the
 * bound tvConnect listener leads to onClick, which returns selectedServer as the activity result.
 */
package com.fast.vpn.activity.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fast.vpn.activity.premium.PremiumView;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ServerModel;
import com.ringi.ivpn.R;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.server.callback.FreeNoOpCallback;
import app.server.callback.FreeSearchTextWatcher;
import app.server.callback.FreeSilentCallback;
import app.server.callback.FreeServerSelectCallback;
import app.services.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeFragment extends Fragment {

    /**
     * Rows on screen. This same list object is given to ServerAdapter, so it is cleared and
     * refilled in place and then refreshed.
     */
    public List<ServerModel> servers = new ArrayList<>();
    /**
     * Every server from pendingServers, including those left out of servers because their group
     * was already shown.
     */
    public List<ServerModel> allServers = new ArrayList<>();
    /**
     * Maps each group to the IP of the first server seen in that group. The setup loop also uses
     * its keys to tell which groups are already in servers.
     */
    public HashMap<String, String> ipByGroup = new HashMap<>();
    /**
     * Input list, read once by onViewCreated, so it must be assigned before the view is created.
     */
    public List<ServerModel> pendingServers = new ArrayList<>();
    public ServerAdapter adapter;
    public ServerActivity activity;

    /**
     * Needs adapter, which exists only after onViewCreated has run.
     */
    public static void notifyAdapter(FreeFragment fragment) {
        fragment.adapter.notifyDataSetChanged();
    }
    public RecyclerView recyclerViewServer;
    public TextView tvConnect;
    @Nullable
    public ServerModel selectedServer;
    public View cardConnect;
    public EditText edtSearch;
    public LinearLayout adView;

    public LinearLayout lnlPremium;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, while onViewCreated and onClick use it without a
        // check, so the host must be a ServerActivity.
        if (context instanceof ServerActivity) {
            activity = (ServerActivity) context;
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tvConnect) {
            // With nothing selected the click does nothing. Otherwise the server goes back under
            // "ITEM_SERVER" with RESULT_OK and the activity closes.
            if (selectedServer != null) {
                Intent intent = new Intent();
                intent.putExtra("ITEM_SERVER", selectedServer);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        if (!ItemBillingStatus.getInstance(activity).isProVersion()) {
            // Any exception while building the PremiumView is swallowed, so the list setup below
            // still runs.
            try {
                lnlPremium.removeAllViews();
                lnlPremium.addView(new PremiumView(activity));
            } catch (Exception e) {
            }
        }
        adapter = new ServerAdapter(activity, servers);
        recyclerViewServer.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewServer.setAdapter(adapter);
        recyclerViewServer.setNestedScrollingEnabled(false);
        recyclerViewServer.setHasFixedSize(false);
        // Connect starts disabled, at half opacity, with its card hidden.
        tvConnect.setEnabled(false);
        tvConnect.setAlpha((float) 0.5);
        cardConnect.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new FreeServerSelectCallback(this));

        edtSearch.addTextChangedListener(new FreeSearchTextWatcher(FreeFragment.this));
        // SHOWADS defaults to false. Without it the banner loads at once, with a different
        // callback than the ad path.
        if (activity.getIntent().getBooleanExtra("SHOWADS", false)) {
            // the banner is only loaded when no full screen ad was shown
            if (!AdManager.getInstance(activity).showAd(ItemAppSetting.getInstance().getMapFullScreeAds(FreeFragment.class.getSimpleName(), 1))) {
                AppPrefsAds.loadBannerAds(activity, false, ItemAppSetting.getInstance().getMapBannerAds(FreeFragment.class.getSimpleName(), 1), adView, new FreeNoOpCallback(FreeFragment.this));
            }

        } else

            AppPrefsAds.loadBannerAds(activity, false, ItemAppSetting.getInstance().getMapBannerAds(FreeFragment.class.getSimpleName(), 1), adView, new FreeSilentCallback(FreeFragment.this));

        //---Start setup server
        List<ServerModel> serverList = pendingServers;
        servers.clear();
        ipByGroup.clear();
        // Keeps the first server of each group, in list order. Example: A(group x, ip1), B(x,
        // ip2), C(y, ip3) gives servers [A, C] and ipByGroup {x: ip1, y: ip3}, and B remains only
        // in allServers.
        for (ServerModel serverModel1 : serverList) {
            if (!ipByGroup.containsKey(serverModel1.getGroup())) {
                servers.add(serverModel1);
                ipByGroup.put(serverModel1.getGroup(), serverModel1.getIp());
            }
        }

        allServers.clear();
        allServers.addAll(serverList);
        refreshList();

    }



    /**
     * Redraws every row from servers, since the list is changed wholesale rather than item by
     * item.
     */
    public final void refreshList() {
        adapter.notifyDataSetChanged();

    }
}
