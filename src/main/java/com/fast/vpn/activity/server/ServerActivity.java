/*
 * Lets the user pick a VPN server from FREE and PREMIUM tabs and is started for a result by start
 * or startWithAnchor. onCreate binds views and calls initialize, which asks ServerPresenter for
 * the server list and attaches a pager adapter that is still empty. When the list arrives,
 * showServers splits it by isPremium, gives each half to a new fragment as pendingServers and
 * notifies the pager so the tabs appear. The fragments return the picked server as this activity's
 * result, and the other loader callbacks are passed to ModelCallbacks.
 */
package com.fast.vpn.activity.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;
import com.google.android.material.tabs.TabLayout;
import com.ringi.ivpn.R;

import app.common.prefs.ads.utils.AppPrefsAds;
import com.anchorfree.hydrasdk.api.data.ConnectionType;
import app.server.callback.CountryListCallback;
import app.server.callback.IpInfoView;
import app.server.callback.ModelCallbacks;
import app.server.callback.ServerDialogListener;
import app.server.callback.ServerPagerAdapter;
import app.server.callback.ServerPresenter;
import app.vpn.ui.ForceUpdateActivity;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends ForceUpdateActivity implements IpInfoView {
    public ProgressBar progressLoading;
    public ServerPresenter serverLoader;
    public TabLayout tabMode;
    public ViewPager viewPager;
    /**
     * Shared with pagerAdapter. showServers adds to this list and to tabTitles and the adapter
     * reads both, so the titles and fragments must stay index-aligned.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ServerPagerAdapter pagerAdapter;
    public FreeFragment freeFragment;
    public PremiumFragment premiumFragment;
    /**
     * A flat copy of the last list given to showServers, free and premium alike.
     */
    public List<ServerModel> allServers = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Static entry to initialize for callers that hold only the activity.
     */
    public static void initialize(ServerActivity activity) {
        activity.initialize();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_server);
        ButterKnife.bind(this);
        initialize();
    }



    /**
     * Starts loading the server list and sets up the tabs.
     */
    public final void initialize() {
        serverLoader = new ServerPresenter(ServerActivity.this);
        // The Anchor extra defaults to false. When set, it also starts a HydraSdk country load
        // over HYDRA_TCP after checkInit, and passes 1 instead of 0 as the second argument to
        // loadServers.
        if (getIntent().getBooleanExtra("Anchor", false)) {
            CountryListCallback countryListCallback = new CountryListCallback(ServerActivity.this);
            HydraSdk.checkInit();
            HydraSdk.backend.countries().load(ConnectionType.HYDRA_TCP, countryListCallback);
            serverLoader.loadServers(true, 1);
        } else {
            serverLoader.loadServers(true, 0);
        }
        // fragments and tabTitles are still empty here; the tabs appear once showServers
        // fills them and notifies the adapter.
        pagerAdapter = new ServerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabMode.setupWithViewPager(viewPager);

    }

    /**
     * Splits the loaded servers into the FREE and PREMIUM tabs.
     *
     * @param serverList the loaded servers.
     */
    @Override
    public void showServers(boolean isRunOnUI, @NonNull List<ServerModel> serverList) {
        // Each server goes to exactly one of the two lists. Example: three servers with one
        // premium give a FREE tab of two and a PREMIUM tab of one.
        allServers.clear();
        List<ServerModel> freeList = new ArrayList<>();
        List<ServerModel> premiumList = new ArrayList<>();

        for (ServerModel server : serverList) {
            allServers.add(server);
            if (server.isPremium()) {
                premiumList.add(server);
            } else {
                freeList.add(server);
            }
        }

        // add FREE tab
        freeFragment = new FreeFragment();
        // pendingServers is set before the fragment reaches the pager, so it is in place when the
        // fragment's onViewCreated reads it.
        freeFragment.pendingServers = (freeList);
        tabTitles.add("FREE");
        fragments.add(freeFragment);

        // add PREMIUM tab
        premiumFragment = new PremiumFragment();
        premiumFragment.pendingServers = (premiumList);
        tabTitles.add("PREMIUM");
        fragments.add(premiumFragment);

        // show viewpager
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Hide or show progress bar.
     *
     * @param isLoad if {@code true}, the progress bar is shown, otherwise it is hidden.
     */
    @Override
    public void setLoading(boolean isLoad) {
        if (isLoad) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAdded() {
        // Reports true until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public void onServer(ServerModel model) {
        // Loader callbacks that this activity does not handle itself, here and below, are passed
        // to ModelCallbacks together with this activity.
        ModelCallbacks.onServer(this, model);
    }

    /**
     * Shows a retry dialog with the error message.
     *
     * @param errorModel is the error
     */
    @Override
    public void showError(ErrorModel errorModel) {
        // The spinner is hidden before the check, so it goes away even when the dialog is skipped.
        progressLoading.setVisibility(View.GONE);
        if (!activity.isFinishing() && isAdded()) {
            AppPrefsAds.showConfirmDialog(activity, "Retry?", errorModel.getMsg(), new ServerDialogListener(ServerActivity.this));
        }

    }

    @Override
    public void onIpLocalList(List<IpLocalModel> ipLocalModels) {
        ModelCallbacks.onIpLocalList(this, ipLocalModels);
    }

    /**
     * Starts {@link ServerActivity} for a result from {@link Activity}.
     *
     * @param activity is Activity
     * @param requestCode is request code
     * @param enableAds is enable Ads
     */
    public static void start(Activity activity, int requestCode, boolean enableAds) {
        // SHOWADS is read by FreeFragment to choose its ad path.
        Intent intent = new Intent(activity, ServerActivity.class);
        intent.putExtra("SHOWADS", enableAds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but also sets the Anchor extra that makes initialize load the HydraSdk
     * countries.
     */
    public static void startWithAnchor(Activity activity, int requestCode, boolean enableAds,boolean fromAnchor) {
        Intent intent = new Intent(activity, ServerActivity.class);
        intent.putExtra("SHOWADS", enableAds);
        intent.putExtra("Anchor",fromAnchor);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles clicks on the back button.
     * @param view is sender
     */
    public void onClick(View view) {
        // Only imgBack is handled; clicks on other views are ignored.
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onAppSetting(ItemAppSetting appSetting) {
        ModelCallbacks.onAppSetting(this, appSetting);

    }

    @Override
    public void showServerError(ErrorModel model) {
        ModelCallbacks.onError(this, model);
    }

    @Override
    public void onIpLocal(IpLocalModel model) {
        ModelCallbacks.onIpLocal(this, model);
    }

    @Override
    public void onSameCountryList(boolean isRunOnUI, List<ServerModel> serverList) {
        ModelCallbacks.onServerList(this, isRunOnUI, serverList);
    }
}
