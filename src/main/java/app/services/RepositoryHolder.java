/*
 * Process-wide holder, reached through getInstance, for one connection attempt at a time. Calls
 * must come in order: onConnecting creates the SessionModel that onConnected then stamps, stores
 * and passes on, and onConnectFailed only stops PingTimer. presenter is assigned from outside and
 * may stay null.
 */
package app.services;

import com.fast.vpn.model.ServerModel;
import com.fast.vpn.model.SessionModel;
import com.google.gson.Gson;

import java.util.UUID;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.server.callback.ServerPresenter;

/**
 * Shared state of the current connection: the session being recorded, the home screen's
 * presenter, and the flags the home screens keep between connects.
 */
public class RepositoryHolder {
    /** PingModel type of the report sent for a connect. */
    private static final int PING_TYPE_CONNECT = 1;

    /**
     * Created lazily by getInstance, and synchronized there so that two first callers end up with
     * the same object.
     */
    public static RepositoryHolder instance;

    public ServerPresenter presenter;
    public boolean userDisconnected;
    public boolean adShown;
    public SessionModel connectionInfo = new SessionModel();

    public static synchronized RepositoryHolder getInstance() {
        if (instance == null) {
            instance = new RepositoryHolder();
        }
        return instance;
    }

    /**
     * A connect to server starts: a fresh session with the server's address and location, and the
     * ping before the VPN is up.
     */
    public void onConnecting(ServerModel server) {
        userDisconnected = false;
        // A new object rather than a reset, so the session already handed to presenter and
        // PingTimer on an earlier connect is not changed by this one.
        connectionInfo = new SessionModel();
        connectionInfo.setServerIp(server.getIp());
        connectionInfo.setServerLocation(server.getCountryCode());
        PingTimer.getInstance().startBeforePing(PING_TYPE_CONNECT);
    }

    /**
     * The VPN is up: the session gets its id, is kept as the last session for the rating dialog,
     * is sent to the backend when a presenter is set, and the ping after connecting starts.
     */
    public void onConnected() {
        // A random UUID per connect, set only once the VPN is up, not when connecting starts.
        connectionInfo.setSessionId(UUID.randomUUID().toString());
        // Saved as Gson JSON under PREF_LAST_SESSION, overwriting the previous session; this needs
        // AppPrefsAds.init to have run first.
        AppPrefsAds.putString("PREF_LAST_SESSION", new Gson().toJson(connectionInfo));
        // Without a presenter, the session is only kept in preferences.
        if (presenter != null) {
            presenter.saveSession(connectionInfo);
        }
        PingTimer.getInstance().startAfterPing(connectionInfo);
    }

    /**
     * The connect failed: the pings stop.
     */
    public void onConnectFailed() {
        PingTimer.getInstance().stop();
    }
}
