/*
 * Drives the free home screen: it loads servers through ServerPresenter, shows the chosen server
 * and the connection state, and starts or stops HydraSdk VPN sessions. The lifecycle sets up the
 * flow: onViewCreated builds a default currentServer and asks the presenter for servers, onStart
 * registers the fragment for VPN state, traffic and EventBus messages, and onResume starts a
 * one-second uptime timer and refreshes state and credentials. Picking a server runs
 * checkPermission, then either restarts through startSession or goes through
 * checkNetworkAndConnect to startVpn, which logs in, asks for VPN consent, or builds a
 * SessionConfig from currentServer. HydraSdk state callbacks map onto showConnected,
 * showConnecting and showDisconnected, which also keep VpnServiceFree.connectTime in step.
 */
package com.fast.vpn.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.callbacks.VpnStateListener;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.PermissionRequest;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.MessageModel;
import com.fast.vpn.model.MessageType;
import com.fast.vpn.model.ServerModel;
import com.ringi.ivpn.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.home.callbacks.DelayedCompleteCallback;
import app.home.callbacks.ExitDialogListener;
import app.home.callbacks.HomeConnectCallback;
import app.home.callbacks.HomeDisconnectCallback;
import app.home.callbacks.HomeUserCallback;
import app.home.callbacks.IpUpdateCallback;
import app.home.callbacks.NoOpVpnCallback;
import app.home.callbacks.FreeRestartMainRunnable;
import app.home.callbacks.UptimeTimerTask;
import app.home.callbacks.VpnPermissionCallback;
import app.home.callbacks.VpnStateCallback;
import app.home.callbacks.VpnToggleCallback;
import app.home.callbacks.VpnToggleHandler;
import app.server.callback.IpInfoView;
import app.server.callback.ModelCallbacks;
import app.server.callback.ServerPresenter;
import app.services.AppLogger;
import app.services.RepositoryHolder;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnServiceFree;

import de.blinkt.openvpn.core.VpnStatus;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import app.common.prefs.ads.utils.AppPrefsAds;

/**
 * Home screen of the free build. While started it gets HydraSdk state and traffic callbacks
 * as a VpnStateListener and TrafficListener, and it gets server and IP results from ServerPresenter
 * through IpInfoView.
 */
public class HomeFragmentFree extends Fragment implements VpnStateListener, IpInfoView, TrafficListener {

    /**
     * Set in onAttach only when the context is an Activity; toasts, colors, Glide loads and the
     * isFinishing checks all read it, so the methods here assume onAttach has run.
     */
    public Activity activity;
    public TextView tvConnectState;
    public ImageView imgState;
    public View viewState;
    public ProgressBar progressConnecting;
    public TextView tvTime;
    public TextView tvUploadTraffic;
    public TextView tvDownloadTraffic;
    public ImageView imgImage;
    public TextView tvCountry;
    public LinearLayout adView;
    /**
     * Epoch milliseconds taken at the last showConnected call, or 0 while disconnected; it is
     * copied into VpnServiceFree.connectTime on every change.
     */
    public long connectTime;
    /**
     * Server whose country code startVpn uses for the virtual location; showServer, applyServer
     * and showServers replace it, and startVpn overwrites its operator and IP fields.
     */
    public ServerModel currentServer;
    /**
     * Created in onResume and cancelled and nulled in onPause, so at most one uptime task runs,
     * and only while the fragment is resumed.
     */
    public Timer timer;
    /**
     * Cleared and refilled with one package name on each startVpn call, so repeated connects do
     * not pile up duplicates.
     */
    public List<String> vpnPackages = new ArrayList<>();
    /**
     * The same instance is also stored in RepositoryHolder, and its results come back through the
     * IpInfoView methods below.
     */
    public ServerPresenter vpnPresenter;
    /**
     * Replaced as a whole, never merged, each time onSameCountryList delivers a list.
     */
    public List<ServerModel> sameCountryServers = new ArrayList<>();


    public HomeFragmentFree() {
        connectTime = 0;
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
        // ButterKnife.bind looks up HomeFragmentFree_ViewBinding, which fills the public view
        // fields and attaches the click listeners; every view field is null until this call.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This placeholder carries the optimal location name until showServers or
        // applyServer replaces it. startVpn reads its country code.
        currentServer = new ServerModel();
        currentServer.setCountryName(getString(R.string.optimal_location));
        // The presenter gets this fragment as its IpInfoView, so the server and IP loads started
        // below report back through showServers, onSameCountryList, showError and the other
        // callbacks.
        vpnPresenter = new ServerPresenter(this);
        RepositoryHolder.getInstance().presenter = vpnPresenter;
        vpnPresenter.loadDomains();
        vpnPresenter.loadServers(true, 1);

        tvTime.setText("00:00:00");

        // The first state comes from VpnStatus, because HydraSdk state callbacks only arrive after
        // onStart registers the listener; showConnected here also sets connectTime and starts
        // VpnServiceFree.
        if (VpnStatus.isVPNActive()) {
            showConnected();
        } else {
            showDisconnected();
        }

        //load banner
        AppPrefsAds.loadBannerAds(activity,
                true, ItemAppSetting.getInstance().getMapBannerAds(HomeFragmentFree.class.getSimpleName(),1),
                adView, new NoOpVpnCallback(this));

        // Without a network, a dialog is shown with ExitDialogListener as its handler.
        if (!AppPrefsAds.isNetworkAvailable(activity)) {
            AppPrefsAds.showConfirmDialog(activity, getString(R.string.no_network), getString(R.string.no_network_body), new ExitDialogListener(this));
        }
    }

    public void applyServer(ServerModel applyServer) {
        // When the activity is finishing, currentServer and the views stay as they were and no
        // state check runs.
        if (activity.isFinishing()) {
            return;
        }
        currentServer = applyServer;
        RequestBuilder load = Glide.with(activity)
                .load(applyServer.getImage());
        // DiskCacheStrategy.NONE keeps the flag image out of Glide's disk cache; the placeholder
        // drawable shows until the load completes.
        load.diskCacheStrategy(DiskCacheStrategy.NONE);
        load.placeholderId = R.drawable.ic_place_holder;
        load.into(imgImage);
        tvCountry.setText(applyServer.getCountryName());
        // Unlike showServer, picking a server also runs a VPN state check: a running session is
        // stopped and DelayedCompleteCallback reconnects with this server; otherwise it connects.
        checkPermission(new Callback<Boolean>() {
            @Override
            public void success(Boolean connected) {
                if (connected) startSession(new DelayedCompleteCallback(HomeFragmentFree.this));
                else checkNetworkAndConnect();
            }

            @Override
            public void failure(HydraException e) { }
        });
    }

    public void connectServer(ServerModel applyServer) {
        // Filtering is left to the presenter together with the pro flag; any result returns
        // through the IpInfoView callbacks, not through this method.
        vpnPresenter.filterServers(applyServer, ItemBillingStatus.getInstance(activity).isProVersion());
    }

    public void reconnect() {
        checkNetworkAndConnect();
    }

    /**
     * This uses the same network test as startVpn, so a failure here only shows a toast and
     * never reaches startVpn.
     */
    public final void checkNetworkAndConnect() {
        if (AppPrefsAds.isNetworkAvailable(activity)) {

            startVpn();
        } else {
            Toast.makeText(activity, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgState:
                // checkPermission hands the current VPN state to VpnToggleHandler, which receives
                // the Boolean result.
                checkPermission(new VpnToggleHandler(this));
                break;
            case R.id.lnlServer:

                ServerActivity.startWithAnchor(activity, MainActivity.serverRequestCode, true, true);

                break;
            case R.id.tvIp:

                if (!AppPrefsAds.getString("PREF_IP_LOCAL", "").isEmpty()) {
                    IpLocalModel ipLocalModel = new IpLocalModel();
                    ipLocalModel.setQuery(currentServer.getIp());
                    IpInfoActivity.launch(activity, ipLocalModel);
                }

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here as both listeners, and with EventBus for MessageModel events. onStop
        // undoes this, so callbacks only reach the fragment while it is started.
        HydraSdk.addVpnListener(this);
        HydraSdk.addTrafficListener(this);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any timer left from an earlier resume is cancelled first, because a cancelled Timer
        // cannot schedule again and a second live one would tick in parallel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        // With delay 0 and period 1000 the uptime task runs at once and then about once per second
        // until onPause.
        timer.schedule(new UptimeTimerTask(this), 0, 1000);
        // Each resume asks HydraSdk for the current state, with VpnToggleCallback as the receiver,
        // then requests server credentials for IpUpdateCallback.
        checkPermission(new VpnToggleCallback(this));


        HydraSdk.getServerCredentials(new IpUpdateCallback(this));


    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: this fragment is removed from both listener lists and from EventBus.
        HydraSdk.checkInit();
        HydraSdk.vpnStateListeners.remove(this);
        HydraSdk.checkInit();
        HydraSdk.trafficListeners.remove(this);
        EventBus.getDefault().unregister(this);


    }

    public void startVpn() {
        // VpnService.prepare returns null once the user has granted VPN consent, and an Intent
        // when consent is still needed, which selects the branch below.
        Intent vpnIntent = VpnService.prepare(HydraSdk.contextHolder.context);
        if (vpnIntent == null) {
            if (!AppPrefsAds.isNetworkAvailable(activity)) {
                Toast.makeText(activity, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                return;
            }
            vpnPackages.clear();
            vpnPackages.add("fast.vpn.top");
            // Without a logged-in user no session is built on this call; see the else branch.
            if (HydraSdk.isLoggedIn()) {
                // If the fragment is detached or the activity finishing, nothing happens: no
                // connecting state, no session.
                if (isAdded() && !activity.isFinishing()) {
                    showConnecting();
                    SessionConfig.Builder builder = new SessionConfig.Builder();
                    if (currentServer.getCountryCode().isEmpty()) {
                        currentServer.setCountryCode("");
                    }
                    builder.virtualLocation = currentServer.getCountryName().equalsIgnoreCase(getString(R.string.optimal_location))
                            ? currentServer.getCountryCode() : currentServer.getCountryCode();

                    // The one-entry app list goes to the builder only when the ping setting is not
                    // 1; with 1, addApps is never called.
                    if (ItemAppSetting.getInstance().getPing() != 1) {
                        builder.addApps(vpnPackages);
                    }
                    builder.reason = "m_ui";
                    SessionConfig sessionConfig = new SessionConfig(builder);

                    currentServer.setOperator("anchor");
                    currentServer.setIp("0.0.0.0");
                    // onConnecting receives currentServer after its operator and IP fields are
                    // overwritten, and HomeConnectCallback receives the outcome of startVPN.
                    RepositoryHolder.getInstance().onConnecting(currentServer);

                    HydraSdk.startVPN(sessionConfig, new HomeConnectCallback(this));
                }
            } else {
                // When no user is logged in, no session is built here. HomeUserCallback receives
                // the result of this call instead.
                HydraSdk.login(AuthMethod.anonymous(), new HomeUserCallback(this));
            }
        } else {
            // VPN permission not granted yet: ask for it
            VpnPermissionCallback permissionCallback = new VpnPermissionCallback(this);
            // checkInit runs before contextHolder is used to request permission through
            // PermissionRequest.
            HydraSdk.checkInit();
            // Consent is checked again after HydraSdk.checkInit(), so the request is made only if it is
            // still needed.
            if (VpnService.prepare(HydraSdk.contextHolder.context) != null) {
                HydraSdk.contextHolder.vpnPermissions().request(new PermissionRequest(permissionCallback));
            }
        }


    }

    public void showConnected() {
        tvConnectState.setText("CONNECTED");
        progressConnecting.setVisibility(View.INVISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_on);
        imgState.setImageResource(R.drawable.ic_turn_on);
        tvConnectState.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

        // The start time is copied to VpnServiceFree.connectTime. showDisconnected resets both to 0.
        connectTime = System.currentTimeMillis();
        VpnServiceFree.connectTime = connectTime;
        // VpnServiceFree is started on every showConnected call, and onMessageEvent calls
        // showConnected on each traffic event; on API 26 and above startForegroundService obliges
        // the service to call startForeground soon after.
        Intent intent = new Intent(activity, VpnServiceFree.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /**
     * Only the visuals change here; connectTime and VpnServiceFree.connectTime keep their values.
     */
    public void showConnecting() {
        tvConnectState.setText("CONNECTING");
        progressConnecting.setVisibility(View.VISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_off);
        imgState.setImageResource(R.drawable.ic_turn_off);
        tvConnectState.setTextColor(ContextCompat.getColor(activity, R.color.color_title));
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_subtitle));
    }

    public void showDisconnected() {
        tvConnectState.setText("NOT CONNECTED");
        progressConnecting.setVisibility(View.INVISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_off);
        imgState.setImageResource(R.drawable.ic_turn_off);
        tvConnectState.setTextColor(ContextCompat.getColor(activity, R.color.color_title));
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_subtitle));
        connectTime = 0;
        VpnServiceFree.connectTime = connectTime;
    }

    public void checkPermission(Callback<Boolean> callback) {
        // VpnStateCallback wraps the given callback around HydraSdk.getVpnState; applyServer reads
        // the Boolean it delivers as connected or not.
        HydraSdk.getVpnState(new VpnStateCallback(this, callback));
    }

    /**
     * Uses the same "m_ui" tag that startVpn sets as the session reason. HomeDisconnectCallback
     * wraps the given callback.
     */
    public void startSession(CompletableCallback callback) {
        HydraSdk.stopVPN("m_ui", new HomeDisconnectCallback(this, callback));
    }

    public void showVpnError(Throwable t) {
        // When the setting equals 1, FreeRestartMainRunnable is posted 500 ms later on a Handler
        // bound to the calling thread's Looper, whatever the error type, and the toast below is
        // still shown.
        if (ItemAppSetting.getInstance().getShowMyServerWhenAnchorError() ==1){
            new Handler().postDelayed(new FreeRestartMainRunnable(this), 500);
        }

        // The instanceof checks run in order and the first match wins; a throwable of none of the
        // three types produces no toast.
        if (t instanceof NetworkRelatedException) {
            Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof VPNException) {
            // Each listed VPNException code has its own toast, and any other code gets the generic
            // "Error in VPN Service" message.
            switch (((VPNException) t).getCode()) {
                case -7:
                    Toast.makeText(activity, "User canceled to grant vpn permissions", Toast.LENGTH_SHORT).show();
                    break;
                case -5:
                    Toast.makeText(activity, "User revoked vpn permissions", Toast.LENGTH_SHORT).show();
                    break;
                case 181:
                    Toast.makeText(activity, "Connection with vpn service was lost", Toast.LENGTH_SHORT).show();
                    break;
                case 191:
                    Toast.makeText(activity, "Client traffic exceeded", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(activity, "Error in VPN Service", Toast.LENGTH_SHORT).show();
                    break;

            }
        } else if (t instanceof ApiHydraException) {
            // Only the two listed content strings have their own messages; any other string falls
            // to the default toast.
            switch (((ApiHydraException) t).getContent()) {
                case "TRAFFIC_EXCEED":
                    Toast.makeText(activity, "Server unavailable", Toast.LENGTH_SHORT).show();
                    break;
                case "NOT_AUTHORIZED":
                    Toast.makeText(activity, "User unauthorized", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(activity, "Other error. Check RequestException constants", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onSameCountryList(boolean sucess, List<ServerModel> serverModels) {
        // Results arriving after the fragment is detached or the activity is finishing are
        // dropped, leaving the earlier list in place.
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        sameCountryServers.clear();
        sameCountryServers.addAll(serverModels);
        AppLogger.log("Logger", "----------------------getListSameCountry -----------------------");
    }

    @Override
    public void onServer(ServerModel server) {

    }

    @Override
    public void showServers(boolean sucess, List<ServerModel> serverModels) {
        if (activity.isFinishing() || !isAdded()) {
            return;
        }

        // only the first entry of the list is considered
        for (ServerModel model : serverModels) {
            // For a list [A named optimal location, B], currentServer becomes A and A is shown;
            // for [B, A] the first entry B does not match, so the existing currentServer is shown
            // again; an empty list changes nothing.
            if (model.getCountryName().equalsIgnoreCase(getString(R.string.optimal_location))) {
                currentServer = model;
            }
            showServer(currentServer);
            break;
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the views can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageModel event) {
        if (!isAdded() || activity.isFinishing()) {
            return;
        }
        // Traffic events only update the screen while VpnStatus reports an active VPN; otherwise
        // nothing is shown.
        if (VpnStatus.isVPNActive() && event.getType() == MessageType.TRAFFIC.getValues()) {
            String in = String.format(getResources().getString(R.string.traffic_in), event.getVpnTrafficModel().getDownloadSession());
            String out = String.format(getResources().getString(R.string.traffic_out), event.getVpnTrafficModel().getUploadSession());
            // The formatted in and out strings are only logged; the views receive the session
            // strings from the event unchanged.
            tvUploadTraffic.setText(event.getVpnTrafficModel().getUploadSession());
            tvDownloadTraffic.setText(event.getVpnTrafficModel().getDownloadSession());
            AppLogger.log("Logger", "trafficIn = " + in);
            AppLogger.log("Logger", "trafficOut = " + out);

            // Elapsed time is measured from the OpenVPN service's connect time, not from connectTime.
            tvTime.setText(AppPrefsAds.formatDuration(System.currentTimeMillis() - OpenVPNService.connectTime));
            // Runs on every traffic event, so both connect times are reset to the
            // current time each time.
            showConnected();
        } else if (event.getType() == MessageType.VPN_STATUS.getValues()) {
            event.getVpnStatusModel();
        } else {
            event.getType();
            MessageType.VPN_STATUS.getValues();
        }
    }

    @Override
    public void onAppSetting(ItemAppSetting appSetting) {
        // Applying the settings is left to ModelCallbacks, which receives this fragment.
        ModelCallbacks.onAppSetting(this, appSetting);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Any presenter error resets the screen to disconnected, which also zeroes both connect
        // times.
        showDisconnected();
    }

    @Override
    public void onIpLocalList(List<IpLocalModel> ipLocalModelList) {
        ModelCallbacks.onIpLocalList(this, ipLocalModelList);
    }

    @Override
    public void onIpLocal(IpLocalModel ipLocalModel) {
        AppLogger.log(ipLocalModel.getCity());
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showServerError(ErrorModel error) {
        ModelCallbacks.onError(this, error);
    }

    public void showServer(ServerModel serverModel) {
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        currentServer = serverModel;
        RequestBuilder load = Glide.with(activity)
                .load(serverModel.getImage());
        load.diskCacheStrategy(DiskCacheStrategy.NONE);
        load.placeholderId = R.drawable.ic_place_holder;
        load.into(imgImage);
        tvCountry.setText(serverModel.getCountryName());
    }

    @Override
    public void vpnStateChanged(@NonNull VPNState state) {
        // Only CONNECTED and IDLE have their own screens; every other VPNState is shown as
        // connecting.
        if (state == VPNState.CONNECTED) {
            showConnected();
        } else if (state == VPNState.IDLE) {
            showDisconnected();
        } else {
            showConnecting();
        }
    }

    @Override
    public void vpnError(@NonNull HydraException e) {
        // Goes through showVpnError, so a HydraSdk error can also schedule
        // FreeRestartMainRunnable.
        showVpnError(e);
    }

    /**
     * Both counters are halved before formatting. For example, in = 4096 becomes 2048, which is
     * passed to OpenVPNService.humanReadableByteCount.
     */
    @Override
    public void onTrafficUpdate(long in, long out) {
        long bytesInS = in / 2;
        long bytesOutS = out / 2;
        // Called by HydraSdk between onStart and onStop; the views are set directly here rather
        // than through EventBus.
        String trafficIn = OpenVPNService.humanReadableByteCount(bytesInS, false);
        String trafficOut = OpenVPNService.humanReadableByteCount(bytesOutS, false);
        tvUploadTraffic.setText(trafficIn);
        tvDownloadTraffic.setText(trafficOut);
    }

    public void stopVpn() {
    }
}
