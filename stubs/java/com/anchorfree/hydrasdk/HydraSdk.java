// Stand-in for the Hydra VPN SDK's entry point (not served by any registry here).
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.a.b.J;
import d.a.b.La;
import d.a.b.N;
import d.a.b.P;
import d.a.b.da;
import d.a.b.b.c_2;
import d.a.b.b.h_2;
import d.a.b.b.k_2;

/**
 * A plain VPN engine that keeps its state in the app's process. init keeps the context and the
 * configuration; login marks the user logged in; a session start moves the state through
 * CONNECTING_VPN to CONNECTED (posted on the main looper after 1 s), tells the state listeners (c)
 * and then calls back with the server (La, whose address is the host of the client's base URL);
 * while connected the traffic listeners (b) get the app's bytes sent and received since the connect,
 * each second; stop moves the state to IDLE and completes. A start that is stopped before it
 * connects is dropped without a callback.
 */
public class HydraSdk {
    public static int h_3;
    public static da u = new da();
    public static e_2 k;
    public static final P p = new P();
    public static final J j = new J();
    public static final List<h_2> c = new CopyOnWriteArrayList<>();
    public static final List<k_2> b = new CopyOnWriteArrayList<>();

    static ClientInfo clientInfo;
    static HydraSDKConfig config;
    static boolean loggedIn;
    static VPNState state = VPNState.IDLE;
    static La server;
    static Handler handler;
    static Runnable pendingConnect;
    static Runnable trafficTick;
    static long startTx;
    static long startRx;

    public static void a(Context context, ClientInfo info, N notification, HydraSDKConfig sdkConfig) {
        p.b = context.getApplicationContext();
        clientInfo = info;
        config = sdkConfig;
    }

    public static void b() {
    }

    public static boolean e() {
        return loggedIn;
    }

    public static void a(h_2 listener) {
        c.add(listener);
    }

    public static void a(k_2 listener) {
        b.add(listener);
    }

    public static void a(d.a.b.a.h_2 authMethod, c_2<User> callback) {
        loggedIn = true;
        callback.a(new User());
    }

    public static void a(SessionConfig sessionConfig, c_2<La> callback) {
        if (!loggedIn) {
            callback.a(new ApiHydraException("NOT_AUTHORIZED"));
            return;
        }
        cancelTimers();
        setState(VPNState.CONNECTING_VPN);
        handler = new Handler(Looper.getMainLooper());
        pendingConnect = new Runnable() {
            @Override
            public void run() {
                pendingConnect = null;
                server = new La(serverAddress());
                startTx = uidBytes(true);
                startRx = uidBytes(false);
                setState(VPNState.CONNECTED);
                callback.a(server);
                trafficTick = new Runnable() {
                    @Override
                    public void run() {
                        long tx = Math.max(0, uidBytes(true) - startTx);
                        long rx = Math.max(0, uidBytes(false) - startRx);
                        for (k_2 listener : b) {
                            listener.a(tx, rx);
                        }
                        handler.postDelayed(this, 1000);
                    }
                };
                handler.postDelayed(trafficTick, 1000);
            }
        };
        handler.postDelayed(pendingConnect, 1000);
    }

    public static void a(String reason, d.a.b.b.e_2 callback) {
        cancelTimers();
        server = null;
        setState(VPNState.IDLE);
        callback.complete();
    }

    public static void a(c_2<La> callback) {
        if (state == VPNState.CONNECTED && server != null) {
            callback.a(server);
        } else {
            callback.a(new HydraException("VPN is not connected"));
        }
    }

    public static void b(c_2<VPNState> callback) {
        callback.a(state);
    }

    static void setState(VPNState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (h_2 listener : c) {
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
    public static class e_2 {
        public final Handler handler;

        public e_2(Handler handler) {
            this.handler = handler;
        }
    }
}
