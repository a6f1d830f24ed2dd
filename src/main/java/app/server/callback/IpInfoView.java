/*
 * Lets any object receive server, IP and app-setting results while implementing only isAdded.
 * Every other method has a default that is either empty or forwards to an empty ModelCallbacks
 * method, so results a screen does not override are dropped.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;

import java.util.List;

/**
 * What ServerPresenter and its callbacks report to a screen. Only isAdded is required; a screen
 * overrides the results it shows.
 */
public interface IpInfoView {
    /**
     * The only abstract method; PingTimerCallback answers true every time.
     */
    boolean isAdded();

    default void setLoading(boolean loading) {}

    default void showServers(boolean refresh, List<ServerModel> servers) {}

    /**
     * This goes to ModelCallbacks.onServerList, not to showServers, so a screen that lists servers
     * must override it as well to see same-country lists.
     */
    default void onSameCountryList(boolean refresh, List<ServerModel> servers) { ModelCallbacks.onServerList(this, refresh, servers); }

    default void showError(ErrorModel error) {}

    default void onServer(ServerModel server) { ModelCallbacks.onServer(this, server); }

    default void showServerError(ErrorModel error) { ModelCallbacks.onError(this, error); }

    default void onIpLocalList(List<IpLocalModel> ips) { ModelCallbacks.onIpLocalList(this, ips); }

    default void onIpLocal(IpLocalModel ip) { ModelCallbacks.onIpLocal(this, ip); }

    default void onAppSetting(ItemAppSetting setting) { ModelCallbacks.onAppSetting(this, setting); }
}
