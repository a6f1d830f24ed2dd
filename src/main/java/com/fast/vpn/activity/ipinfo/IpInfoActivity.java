/*
 * Shows IP details. The plain text views are filled at once from the IpLocalModel JSON stored
 * under PREF_IP_LOCAL. The IpLocalModel passed to launch goes, as a one-item list, either to a
 * ping first or straight to ServerPresenter.loadIpInfo, depending on the ping setting. The
 * presenter view, ping callback and HydraSdk status request all receive this activity. A banner ad
 * is then loaded into adView.
 */
package com.fast.vpn.activity.ipinfo;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.vpn.ui.ForceUpdateActivity;
import modules.vpn.ui.screens.ipinfo.HydraStatusCallback;
import modules.vpn.ui.screens.ipinfo.HydraStatusRequest;
import app.vpn.ipinfo.presenter.IpInfoNoOpCallback;
import app.vpn.ipinfo.presenter.IpInfoViewImpl;
import app.vpn.ipinfo.presenter.IpPingCallback;
import app.server.callback.ServerPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.google.gson.Gson;
import com.ringi.ivpn.R;
import com.stealthcopter.networktools.Ping;

import modules.tunnel.api.callbacks.HydraCallback;

import java.util.ArrayList;
import java.util.List;

public class IpInfoActivity extends ForceUpdateActivity {

    @BindView(R.id.tvIp)
    public TextView tvIp;
    @BindView(R.id.tvCountryName)
    public TextView tvCountryName;
    @BindView(R.id.tvCountryCode)
    public TextView tvCountryCode;
    @BindView(R.id.tvRegione)
    public TextView tvRegione;
    @BindView(R.id.tvTimezone)
    public TextView tvTimezone;
    @BindView(R.id.tvZip)
    public TextView tvZip;

    @BindView(R.id.tvIp1)
    public TextView tvIp1;
    @BindView(R.id.tvCountryName1)
    public TextView tvCountryName1;
    @BindView(R.id.tvCountryCode1)
    public TextView tvCountryCode1;
    @BindView(R.id.tvRegione1)
    public TextView tvRegione1;
    @BindView(R.id.tvTimezone1)
    public TextView tvTimezone1;
    @BindView(R.id.tvZip1)
    public TextView tvZip1;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.lnlServer)
    public View lnlServer;
    @BindView(R.id.adView)
    public LinearLayout adView;

    public ServerPresenter presenter;

    /**
     * Stores the model as a Serializable extra keyed by IpLocalModel's simple class name, the same
     * key onCreate reads back.
     */
    public static void launch(Activity activity, IpLocalModel ipLocalModel) {
        Intent intent = new Intent(activity, IpInfoActivity.class);
        intent.putExtra(IpLocalModel.class.getSimpleName(), ipLocalModel);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipinfo);
        // Fills every @BindView field and wires the imgBack click through
        // IpInfoActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
        presenter = new ServerPresenter(new IpInfoViewImpl(this));

        IpLocalModel ipLocalModel = (IpLocalModel) getIntent().getSerializableExtra(IpLocalModel.class.getSimpleName());
        List<IpLocalModel> listIpLocal = new ArrayList<>();
        listIpLocal.add(ipLocalModel);
        // When the ping setting equals 1, the configured address is pinged twice, each with a 500
        // ms timeout, 1000 ms apart, and IpPingCallback receives the list. Any other value loads
        // the IP info directly.
        if (ItemAppSetting.getInstance().getPing() == 1) {
            Ping.onAddress(ItemAppSetting.getInstance().getPingAddress()).setTimeOutMillis(500).setTimes(2).setDelayMillis(1000).doPing(new IpPingCallback(this, listIpLocal));
        } else {
            presenter.loadIpInfo(listIpLocal);
        }

        String ipInfoJson = AppPrefsAds.getString("PREF_IP_LOCAL", "");
        // These local details come from stored JSON, not from the model passed in the intent.
        IpLocalModel ipInfo = new Gson().fromJson(ipInfoJson, IpLocalModel.class);

        tvIp.setText(new StringBuilder("Local IPv4: ").append(ipInfo.getQuery()).toString());
        tvCountryName.setText(new StringBuilder("Country name: ").append(ipInfo.getCountry()).toString());
        tvCountryCode.setText(new StringBuilder("Country code: ").append(ipInfo.getCountryCode()).toString());
        tvRegione.setText(new StringBuilder("City: ").append(ipInfo.getCity()).toString());
        tvTimezone.setText(new StringBuilder("Timezone: ").append(ipInfo.getTimezone()).toString());
        tvZip.setText(new StringBuilder("Zip: ").append(ipInfo.getZip()).toString());
        // With no network available the server block is hidden; otherwise its visibility is left
        // as the layout sets it.
        if(!AppPrefsAds.isNetworkAvailable(this)) {
            lnlServer.setVisibility( View.GONE );
        }
        checkHydraStatus(new HydraStatusCallback(this));

        // Banner settings are looked up by this class's simple name with index 1, and
        // IpInfoNoOpCallback is passed as the ad callback.
        AppPrefsAds.loadBannerAds(activity, true, ItemAppSetting.getInstance().getMapBannerAds(IpInfoActivity.class.getSimpleName(), 1), adView, new IpInfoNoOpCallback(this));
    }

    /**
     * Asks HydraSdk for the current VPN state through a HydraStatusRequest that wraps this
     * activity and the given callback, so any HydraCallback<Boolean> can receive the answer.
     */
    public void checkHydraStatus(HydraCallback<Boolean> hydraStatusCallback) {
        HydraSdk.getVpnState(new HydraStatusRequest(this, hydraStatusCallback));
    }

    @OnClick(R.id.imgBack)
    public void onClick(View view) {

        // The id check confines the handler to imgBack, which then falls back to the normal
        // onBackPressed.
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }

    }
}
