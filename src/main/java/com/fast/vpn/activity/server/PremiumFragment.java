/*
 * Shows the premium servers as the second tab of ServerActivity and returns the chosen server as
 * the activity result. Setup mirrors FreeFragment, without the premium view or ads. pendingServers
 * is set by the activity before the view is built, and it is reduced to one server per group in
 * servers, which the adapter shows, while allServers keeps the full list. Row clicks and search
 * text go to callbacks given this fragment, and the bound tvConnect listener leads to onClick.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fast.vpn.model.ServerModel;
import com.ringi.ivpn.R;

import app.server.callback.PremiumServerSelectCallback;
import app.server.callback.SearchTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PremiumFragment extends Fragment {
    
    /**
     * The same list object the adapter holds, refilled in place before each refresh.
     */
    public List<ServerModel> servers = new ArrayList<>();
    public List<ServerModel> allServers = new ArrayList<>();
    public HashMap<String, String> ipByGroup = new HashMap<>();
    /**
     * Must be set before onViewCreated, which reads it once.
     */
    public List<ServerModel> pendingServers = new ArrayList<>();
    public ServerAdapter adapter;
    public ServerActivity activity;

    /**
     * Only valid once onViewCreated has created adapter.
     */
    public static void notifyAdapter(PremiumFragment fragment) {
        fragment.adapter.notifyDataSetChanged();
    }

    public RecyclerView recyclerViewServer;
    public TextView tvConnect;
    @Nullable
    public ServerModel selectedServer;
    public View cardConnect;
    public EditText edtSearch;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment relies on a ServerActivity host; other hosts leave activity null.
        if (context instanceof ServerActivity) {
            activity = (ServerActivity) context;
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tvConnect) {
            // Returns selectedServer under "ITEM_SERVER" with RESULT_OK and closes the activity.
            // It does nothing while no server is selected.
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
        ButterKnife.bind(this, view);


        adapter = new ServerAdapter(activity, servers);
        recyclerViewServer.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewServer.setAdapter(adapter);
        recyclerViewServer.setNestedScrollingEnabled(false);
        recyclerViewServer.setHasFixedSize(false);
        // Connect starts disabled, at half opacity, with its card hidden.
        tvConnect.setEnabled(false);
        tvConnect.setAlpha((float) 0.5);
        cardConnect.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new PremiumServerSelectCallback(PremiumFragment.this));

        // search
        edtSearch.addTextChangedListener(new SearchTextWatcher(PremiumFragment.this));

        //---Start setup server
        List<ServerModel> serverList = pendingServers;
        servers.clear();
        ipByGroup.clear();
        // The first server per group wins. For example, groups x, x, y give two rows, and
        // ipByGroup keeps the IP of the first x.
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

    public final void refreshList() {
        adapter.notifyDataSetChanged();
    }
}
