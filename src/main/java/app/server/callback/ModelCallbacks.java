/*
 * Static no-op targets for IpInfoView's default methods: each receives the view and the result and
 * does nothing with them, so a result reaches a screen only through an override.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;

import java.util.List;

/**
 * Default bodies of IpInfoView's optional results: a screen that does not show one ignores it.
 */
public final class ModelCallbacks {

    /**
     * Reached from onSameCountryList; a view that overrides that method never calls it.
     */
    public static void onServerList(IpInfoView view, boolean refresh, List<ServerModel> servers) {
    }

    public static void onServer(IpInfoView view, ServerModel server) {
    }

    public static void onError(IpInfoView view, ErrorModel error) {
    }

    public static void onIpLocalList(IpInfoView view, List<IpLocalModel> ips) {
    }

    public static void onIpLocal(IpInfoView view, IpLocalModel ip) {
    }

    public static void onAppSetting(IpInfoView view, ItemAppSetting setting) {
    }
}
