/*
 * Drives the home screen's connect cycle. A tap loads the server's detail through ServerPresenter,
 * whose answer arrives in onServer or showServerError. onServer goes on to checkAndConnect and
 * connect, which start and bind OpenVPNService. The first traffic event in onMessageEvent marks
 * the connect as up. lastConnectTime is the shared state for the whole cycle: it is non-zero while
 * a connect is pending, and onResume, onClick, the per-second VpnTimerTask and onMessageEvent all
 * read it. EventBus is registered between onStart and onStop, and the timer runs between onResume
 * and onPause.
 */
package com.fast.vpn.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.AppInfoModel;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.MessageModel;
import com.fast.vpn.model.MessageType;
import com.fast.vpn.model.ServerModel;
import com.google.gson.Gson;
import com.ringi.ivpn.R;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.home.callbacks.AppInfoListTypeToken;
import app.home.callbacks.ClearLogDialogListener;
import app.home.callbacks.ExitConfirmDialogListener;
import app.home.callbacks.HomeRefreshRunnable;
import app.home.callbacks.NoOpStatusListener;
import app.home.callbacks.PremiumDialogListener;
import app.home.callbacks.RateAppDialogListener;
import app.home.callbacks.ServerChooseDialogListener;
import app.home.callbacks.ServerSelectDialogListener;
import app.home.callbacks.UpgradeDialogListener;
import app.home.callbacks.VpnServiceConnection;
import app.home.callbacks.VpnTimerTask;
import app.server.callback.IpInfoView;
import app.server.callback.ServerPresenter;
import app.server.callback.ServerResponseCallback;
import app.services.AdManager;
import app.services.AndroidMessageProvider;
import app.services.RepositoryHolder;
import app.vpn.ui.DisconnectDialogManager;

import de.blinkt.openvpn.core.OpenVPNService;

import de.blinkt.openvpn.core.VpnStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Timer;

/**
 * Home screen of MainActivity. A chosen server's detail is loaded through ServerPresenter and
 * connected through OpenVPNService (VPN permission first); state, timer and traffic are shown, a
 * connect that is not up in 12 seconds is stopped, and the session is reported to
 * RepositoryHolder.
 */
public class HomeFragment extends Fragment implements IpInfoView {

    /**
     * The bound VPN service, set by VpnServiceConnection. It outlives the fragment, so a new home
     * screen can still stop a running connection.
     */
    public static OpenVPNService openVpnService;

    /**
     * Set only in onAttach, and only when the context is an Activity; every method below assumes
     * it is non-null.
     */
    public Activity activity;
    public TextView tvConnectState;
    public View viewState;
    public ImageView imgState;
    public ProgressBar progressConnecting;
    public TextView tvTime;
    public TextView tvUploadTraffic;
    public TextView tvDownloadTraffic;
    public ImageView imgImage;
    public TextView tvCountry;
    public LinearLayout adView;
    public TextView tvLog;
    public TextView tvNotification;
    public FrameLayout fmProxyMode;
    public TextView tvProxyMode;
    public SwitchCompat switchProxyMode;

    /**
     * Start of a connect that is not up yet, in ms; 0 when no connect is pending. VpnTimerTick
     * stops the connect when it stays pending for more than 12 seconds.
     */
    public long lastConnectTime;
    /** Set by MainActivity when a server was picked: the interstitial follows that connect. */
    public boolean showAdAfterConnect;
    /**
     * Created in onViewCreated and also published through RepositoryHolder, so other code can
     * reach the same presenter.
     */
    public ServerPresenter serverPresenter;
    /**
     * Null until a server is picked. The state button checks it, but connect and
     * connectSelectedFrom dereference it without a check.
     */
    public ServerModel selectedServer;
    /**
     * Created at most once per fragment; together with openVpnService it keeps connect from
     * binding a second time.
     */
    public VpnServiceConnection serviceConnection;
    /**
     * Non-null only between onResume and onPause.
     */
    public Timer timer;
    public Gson gson = new Gson();

    /**
     * These static helpers let the callback classes reach this fragment's methods.
     */
    public static void stopVpnFrom(HomeFragment homeFragment) {
        homeFragment.stopVpn();
    }

    public static void checkAndConnectFrom(HomeFragment homeFragment) {
        homeFragment.checkAndConnect();
    }

    public static void connectSelectedFrom(HomeFragment homeFragment) {
        // Reconnects with whatever server is currently selected, so selectedServer must already be
        // set.
        homeFragment.connectToServer(homeFragment.selectedServer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        serverPresenter = new ServerPresenter(this);
        // Published before loadDomains runs, so code that reaches the presenter through
        // RepositoryHolder gets this instance.
        RepositoryHolder.getInstance().presenter = serverPresenter;
        // Cached for the next start's domain list.
        serverPresenter.loadDomains();

        showProxyMode();
        // The banner network for this screen is looked up in the settings by the class's simple
        // name, with 1 when the setting has no entry for it.
        AppPrefsAds.loadBannerAds(activity, true, ItemAppSetting.getInstance().getMapBannerAds(HomeFragment.class.getSimpleName(), 1),
                adView, new NoOpStatusListener(this));

        // Without a network, OK restarts the home screen and Cancel leaves.
        if (!AppPrefsAds.isNetworkAvailable(activity)) {
            AppPrefsAds.showConfirmDialog(activity, getString(R.string.no_network), getString(R.string.no_network_body), new ExitConfirmDialogListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so traffic events reach this
        // screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An active VPN takes precedence. Otherwise a pending connect, where lastConnectTime is
        // non-zero, still shows as connecting after the screen comes back.
        if (VpnStatus.isVPNActive()) {
            showConnected();
        } else if (lastConnectTime != 0) {
            showConnecting();
        } else {
            showDisconnected();
        }
        // One tick a second for the timer and the 12-second check; a cancelled Timer cannot be
        // scheduled again, so each resume builds a new one.
        timer = new Timer();
        timer.schedule(new VpnTimerTask(this), 0, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause assumes onResume already built the timer.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgState:
                // A tap while connected or while a connect is pending always disconnects, whatever
                // server is selected.
                if (VpnStatus.isVPNActive() || lastConnectTime != 0) {
                    disconnect();
                } else if (selectedServer == null) {
                    AppPrefsAds.showConfirmDialog(activity, "Choose a server", "Pick a server to connect to.", "Premium", new ServerChooseDialogListener(this));
                } else if (!ItemBillingStatus.getInstance(activity).isProVersion()) {
                    // Non-pro users go through the premium dialog first; pro users connect at
                    // once.
                    AppPrefsAds.showConfirmDialog(activity, "Go Premium", "Connect with " + selectedServer.getCountryName()
                            + " now, or upgrade for premium servers without ads?", new PremiumDialogListener(this));
                } else {
                    connectToServer(selectedServer);
                }
                break;
            case R.id.lnlServer:
                // The picked server comes back to MainActivity's onActivityResult under
                // serverRequestCode.
                ServerActivity.start(activity, MainActivity.serverRequestCode, true);
                break;
            case R.id.tvIp:
                // Opens only once the local IP lookup is stored and a server is chosen.
                if (!AppPrefsAds.getString("PREF_IP_LOCAL", "").isEmpty() && selectedServer != null) {
                    IpLocalModel ipLocalModel = new IpLocalModel();
                    ipLocalModel.setQuery(selectedServer.getIp());
                    IpInfoActivity.launch(activity, ipLocalModel);
                }
                break;
            case R.id.tvNotification:
                // The message of the app settings; OK opens the store page they name.
                AppPrefsAds.showConfirmDialog(activity, tvNotification.getText().toString(),
                        new AndroidMessageProvider().getAndroidMessage(), new RateAppDialogListener(this));
                break;
            case R.id.fmProxyMode:
                // Proxy mode hands the stored app list to the VPN service with each connect; it is
                // for pro users.
                if (ItemBillingStatus.getInstance(activity).isProVersion()) {
                    // Only the stored flag flips here; connect reads it again, so the change
                    // applies from the next connect.
                    AppPrefsAds.putBoolean("PREF_PROXY_MODE", !AppPrefsAds.getBoolean("PREF_PROXY_MODE", false));
                    showProxyMode();
                } else {
                    AppPrefsAds.showConfirmDialog(activity, "Proxy mode", "Proxy mode is a premium feature. Upgrade now?", new UpgradeDialogListener(this));
                }
                break;
        }
    }

    /**
     * Shows the chosen server's flag and country.
     */
    public void showServerDetail(ServerModel server) {
        // The screen may be leaving while the answer arrives; touching views or starting Glide
        // then is skipped.
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        RequestBuilder load = Glide.with(activity).load(server.getImage());
        // The flag image is never cached on disk, so it is fetched again each time, and the
        // placeholder shows until it arrives.
        load.diskCacheStrategy(DiskCacheStrategy.NONE);
        load.placeholderId = R.drawable.ic_place_holder;
        load.into(imgImage);
        tvCountry.setText(server.getCountryName());
    }

    /**
     * Loads the server's detail from the backend; onServer connects with it, showServerError
     * offers a retry.
     */
    public void connectToServer(ServerModel server) {
        selectedServer = server;
        setLoading(true);
        // The call is asynchronous. The spinner stays visible until the presenter answers through
        // onServer or showServerError.
        serverPresenter.serverApi.getListServerDetail(server).enqueue(new ServerResponseCallback(serverPresenter));
    }

    /**
     * Connects once the network is there and the VPN permission is held; otherwise the permission
     * is asked for and MainActivity's onActivityResult calls connect or resetConnection.
     */
    public void checkAndConnect() {
        if (!AppPrefsAds.isNetworkAvailable(activity)) {
            Toast.makeText(activity, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return;
        }
        // prepare returns null when the permission is already held; otherwise it returns the
        // intent of the system consent screen.
        Intent permission = VpnService.prepare(activity);
        if (permission != null) {
            showConnecting();
            activity.startActivityForResult(permission, MainActivity.vpnRequestCode);
        } else {
            connect();
        }
    }

    /**
     * Starts the VPN service towards the selected server's address and binds it.
     */
    public void connect() {
        // Setting this first marks the connect as pending. onResume, onClick, the 12-second check
        // and the first traffic event all key off it.
        lastConnectTime = System.currentTimeMillis();
        showConnecting();
        tvLog.setText("Connecting to " + selectedServer.getCountryName() + "...");
        RepositoryHolder.getInstance().onConnecting(selectedServer);

        // The service gets the server's IP as host.
        Intent intent = new Intent(activity, OpenVPNService.class).putExtra("host", selectedServer.getIp());
        if (AppPrefsAds.getBoolean("PREF_PROXY_MODE", false)) {
            // The stored app list is parsed and serialized again before it is passed on; with
            // nothing stored it becomes an empty list.
            List<AppInfoModel> apps = gson.fromJson(AppPrefsAds.getString("PREF_PROXY_APPS", "[]"), new AppInfoListTypeToken(this).getType());
            intent.putExtra("apps", gson.toJson(apps));
        }
        activity.startService(intent);
        // The binding goes through the application context, so it is not tied to this activity. It
        // happens only once while no service is held.
        if (openVpnService == null && serviceConnection == null) {
            serviceConnection = new VpnServiceConnection(this);
            activity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The VPN permission was refused: back to the disconnected look.
     */
    public void resetConnection() {
        // Clearing the pending mark stops the timeout check and makes onResume show the
        // disconnected look.
        lastConnectTime = 0;
        showDisconnected();
    }

    /**
     * Asks with the disconnect dialog (non-pro users, when the settings want it), then
     * ClearLogDialogListener stops the VPN and offers the rating dialog.
     */
    public void disconnect() {
        ClearLogDialogListener listener = new ClearLogDialogListener(this);
        // The dialog is skipped for pro users, when the setting is not 1, or when the dialog
        // manager returns null. In those cases the listener runs at once, as if the user had
        // confirmed.
        if (ItemBillingStatus.getInstance(activity).isProVersion() || ItemAppSetting.getInstance().getShowDisconnectDialog() != 1
                || DisconnectDialogManager.getInstance(activity).show(activity, listener) == null) {
            listener.onPositive();
        }
    }

    public void stopVpn() {
        // If the service is not bound yet, nothing is stopped. The screen still resets, and the
        // repository still hears onConnectFailed, which is reported for every stop, including a
        // chosen disconnect.
        if (openVpnService != null) {
            openVpnService.stopVPN();
        }
        showDisconnected();
        RepositoryHolder.getInstance().onConnectFailed();
    }

    public void showConnected() {
        tvConnectState.setText("CONNECTED");
        progressConnecting.setVisibility(View.INVISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_on);
        imgState.setImageResource(R.drawable.ic_turn_on);
        tvConnectState.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public void showConnecting() {
        tvConnectState.setText("CONNECTING");
        progressConnecting.setVisibility(View.VISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_off);
        imgState.setImageResource(R.drawable.ic_turn_off);
        tvConnectState.setTextColor(ContextCompat.getColor(activity, R.color.color_title));
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_subtitle));
    }

    /** The connecting look without the spinner, and the timer back at zero. */
    public void showDisconnected() {
        // The connecting colors and icons are reused, and then the text, spinner and timer are
        // overridden.
        showConnecting();
        tvConnectState.setText("NOT CONNECTED");
        progressConnecting.setVisibility(View.INVISIBLE);
        tvTime.setText("00:00:00");
    }

    public void showProxyMode() {
        // With the flag on and three apps stored, the label reads "Proxy mode: 3 apps"; with the
        // flag off, the app count is not shown.
        boolean on = AppPrefsAds.getBoolean("PREF_PROXY_MODE", false);
        List<AppInfoModel> apps = gson.fromJson(AppPrefsAds.getString("PREF_PROXY_APPS", "[]"), new AppInfoListTypeToken(this).getType());
        switchProxyMode.setChecked(on);
        tvProxyMode.setText(on ? "Proxy mode: " + apps.size() + " apps" : "Proxy mode: off");
    }

    /**
     * Traffic from OpenVPNService, each second while connected. The first one after a connect
     * marks it as up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageModel event) {
        // Events are dropped while the fragment is detached, while the VPN is inactive, or when
        // they are not traffic. A pending connect therefore turns into "up" only on real traffic.
        if (!isAdded() || activity.isFinishing() || !VpnStatus.isVPNActive() || event.getType() != MessageType.TRAFFIC.getValues()) {
            return;
        }
        tvDownloadTraffic.setText(String.format(getString(R.string.traffic_in), event.getVpnTrafficModel().getDownloadSession()));
        tvUploadTraffic.setText(String.format(getString(R.string.traffic_out), event.getVpnTrafficModel().getUploadSession()));
        // Only the first traffic event after connect finds this non-zero. Clearing it makes later
        // events update just the counters.
        if (lastConnectTime != 0) {
            lastConnectTime = 0;
            showConnected();
            tvLog.setText("Connected to " + selectedServer.getCountryName());
            RepositoryHolder.getInstance().onConnected();
            // The interstitial needs both the MainActivity flag and a setting of 1. Its result is
            // kept in RepositoryHolder, and the flag is cleared either way so that only one
            // connect shows it.
            if (showAdAfterConnect && ItemAppSetting.getInstance().getShowFullAdsAfterConnected() == 1) {
                RepositoryHolder.getInstance().adShown = AdManager.getInstance(activity).showAd(ItemAppSetting.getInstance().getMapFullScreeAds(HomeFragment.class.getSimpleName(), 1));
            }
            showAdAfterConnect = false;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // This shares the spinner with the connecting look, so setLoading(false) also hides it
        // during a connect.
        progressConnecting.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The chosen server's detail: it connects, after stopping a running connection first.
     */
    @Override
    public void onServer(ServerModel server) {
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        if (server == null) {
            // An empty ErrorModel has no message, so showServerError falls back to its default
            // text.
            showServerError(new ErrorModel());
            return;
        }
        selectedServer = server;
        // No new connect starts here. The running or pending one is stopped, with the pending mark
        // cleared first, and HomeRefreshRunnable is posted one second later.
        if (VpnStatus.isVPNActive() || lastConnectTime != 0) {
            lastConnectTime = 0;
            stopVpn();
            new Handler(Looper.getMainLooper()).postDelayed(new HomeRefreshRunnable(this), 1000);
        } else {
            checkAndConnect();
        }
    }

    /**
     * The detail did not load: OK retries, Cancel restarts from the splash screen.
     */
    @Override
    public void showServerError(ErrorModel error) {
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        // Clears any pending mark and the connecting look before the retry dialog opens.
        resetConnection();
        AppPrefsAds.showConfirmDialog(activity, "Server unavailable",
                error.getMsg() == null ? "The server could not be loaded. Try again?" : error.getMsg(), new ServerSelectDialogListener(this));
    }
}
