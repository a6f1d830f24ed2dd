// Stand-in for the Hydra VPN SDK's entry point (not served by any registry here).
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.callbacks.VpnStateListener;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain VPN engine that keeps its state in the app's process. init keeps the context and the
 * configuration; login marks the user logged in; a session start moves the state through
 * CONNECTING_VPN to CONNECTED (posted on the main looper after 1 s), tells the state listeners and
 * then calls back with the server (whose address is the host of the client's base URL); while
 * connected the traffic listeners get the app's bytes sent and received since the connect,
 * each second; stop moves the state to IDLE and completes. A start that is stopped before it
 * connects is dropped without a callback.
 */
public class HydraSdk {
    public static int logLevel;
    public static SdkLogger logger = new SdkLogger();
    public static CallbackHandler callbackHandler;
    public static final ContextHolder contextHolder = new ContextHolder();
    public static final BackendApi backend = new BackendApi();
    public static final List<VpnStateListener> vpnStateListeners = new CopyOnWriteArrayList<>();
    public static final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();

    static ClientInfo clientInfo;
    static HydraSDKConfig config;
    static boolean loggedIn;
    static VPNState state = VPNState.IDLE;
    static ServerCredentials server;
    static Handler handler;
    static Runnable pendingConnect;
    static Runnable trafficTick;
    static long startTx;
    static long startRx;

    public static void init(Context context, ClientInfo info, NotificationConfig notification, HydraSDKConfig sdkConfig) {
        contextHolder.context = context.getApplicationContext();
        clientInfo = info;
        config = sdkConfig;
    }

    public static void checkInit() {
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void addVpnListener(VpnStateListener listener) {
        vpnStateListeners.add(listener);
    }

    public static void addTrafficListener(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public static void login(AuthMethod authMethod, Callback<User> callback) {
        // authMethod is ignored and login always succeeds without contacting a server, unlike the
        // real SDK.
        loggedIn = true;
        callback.success(new User());
    }

    public static void startVPN(SessionConfig sessionConfig, Callback<ServerCredentials> callback) {
        if (!loggedIn) {
            callback.failure(new ApiHydraException("NOT_AUTHORIZED"));
            return;
        }
        // No tunnel is opened here, and the state changes are only simulated, whereas the real SDK
        // runs an Android VpnService.
        cancelTimers();
        setState(VPNState.CONNECTING_VPN);
        handler = new Handler(Looper.getMainLooper());
        pendingConnect = new Runnable() {
            @Override
            public void run() {
                pendingConnect = null;
                server = new ServerCredentials(serverAddress());
                startTx = uidBytes(true);
                startRx = uidBytes(false);
                setState(VPNState.CONNECTED);
                callback.success(server);
                trafficTick = new Runnable() {
                    @Override
                    public void run() {
                        // These counts cover all of the app's own traffic, read through
                        // TrafficStats, rather than traffic carried by a tunnel.
                        long tx = Math.max(0, uidBytes(true) - startTx);
                        long rx = Math.max(0, uidBytes(false) - startRx);
                        for (TrafficListener listener : trafficListeners) {
                            listener.onTrafficUpdate(tx, rx);
                        }
                        handler.postDelayed(this, 1000);
                    }
                };
                handler.postDelayed(trafficTick, 1000);
            }
        };
        handler.postDelayed(pendingConnect, 1000);
    }

    public static void stopVPN(String reason, CompletableCallback callback) {
        cancelTimers();
        server = null;
        setState(VPNState.IDLE);
        callback.complete();
    }

    public static void getServerCredentials(Callback<ServerCredentials> callback) {
        if (state == VPNState.CONNECTED && server != null) {
            callback.success(server);
        } else {
            callback.failure(new HydraException("VPN is not connected"));
        }
    }

    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(state);
    }

    static void setState(VPNState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (VpnStateListener listener : vpnStateListeners) {
            listener.vpnStateChanged(newState);
        }
    }

    static void cancelTimers() {
        if (handler != null) {
            if (pendingConnect != null) {
                handler.removeCallbacks(pendingConnect);
            }
            if (trafficTick != null) {
                handler.removeCallbacks(trafficTick);
            }
        }
        pendingConnect = null;
        trafficTick = null;
    }

    static String serverAddress() {
        try {
            String host = new URI(clientInfo.baseUrl).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    static long uidBytes(boolean sent) {
        long bytes = sent ? TrafficStats.getUidTxBytes(Process.myUid()) : TrafficStats.getUidRxBytes(Process.myUid());
        return Math.max(0, bytes);
    }

    /**
     * Holds the handler that SDK callbacks are delivered on.
     */
    public static class CallbackHandler {
        public final Handler handler;

        public CallbackHandler(Handler handler) {
            this.handler = handler;
        }
    }
}
