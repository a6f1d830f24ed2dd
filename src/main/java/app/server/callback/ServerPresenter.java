/*
 * Presenter that fetches server data over two Retrofit clients and reports to an IpInfoView.
 * BaseService's client handles the server list, the domain list and session inserts, while
 * ApiClient's client handles local IP lookups. Responses go to callback classes that receive this
 * presenter and read its tag, gson and view. Cached JSON in AppPrefsAds is read back for
 * same-group filtering and for local IP info, which skips a network call when the cache can be
 * used.
 */
package app.server.callback;

import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.data.server.ItemBaseRequest;
import com.fast.vpn.data.server.ItemResponseServer;
import com.fast.vpn.data.server.ServerService;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;
import com.fast.vpn.model.SessionModel;

import app.vpn.main.api.ApiClient;
import app.vpn.ui.BaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ServerPresenter extends BaseHelper {

    public final String tag = ServerPresenter.class.getSimpleName();
    public IpInfoView view;
    public ServerService serverApi;
    public ServerService secondaryApi;

    /**
     * offset is advanced by loadServers and reset on refresh, so it carries paging state from one
     * call to the next.
     */
    public int offset = 0;
    public int pageSize = 20;
    public com.google.gson.Gson gson = new com.google.gson.Gson();

    public ServerPresenter(IpInfoView view) {
        this.view = view;
        serverApi = BaseService.getInstance().retrofitClient.create(ServerService.class);
        secondaryApi = ApiClient.getInstance().retrofitClient.create(ServerService.class);
    }

    public void loadServers(boolean isRefresh, int page) {
        // Every call sets the page size to 120, replacing the initial 20, before the offset is
        // computed. For example, a refresh gives offset 0, and the next two non-refresh calls give
        // 120 and then 240.
        pageSize = 120;

        ItemBaseRequest request = new ItemBaseRequest();
        // The page argument is sent as the request type, not as a page index.
        request.setType(page);

        view.setLoading(true);
        if (isRefresh) {
            this.offset = 0;
        } else {
            offset = offset + pageSize;
        }
        request.setLimit(pageSize);
        request.setOffset(offset);

        serverApi.getListServer(request).enqueue(new ServerListCallback(this, isRefresh));
    }

    public void loadDomains() {
        ItemBaseRequest request = new ItemBaseRequest();
        serverApi.getListDomain(request).enqueue(new DomainCallback(this));
    }

    /**
     * Whether the view is attached is decided only by the view's isAdded.
     */
    public boolean isViewAttached() {
        return view.isAdded();
    }

    /**
     * Keeps cached servers whose group matches the given server's group, ignoring case, and whose
     * premium flag equals isPro. With an empty cache or a null server the list is empty, but it is
     * still delivered to an attached view.
     */
    public void filterServers(ServerModel server, boolean isPro) {
        String json = app.common.prefs.ads.utils.AppPrefsAds.getString("LIST_SERVER", "");
        List<ServerModel> filtered = new ArrayList<>();
        if (!json.isEmpty()) {
            ItemResponseServer response = gson.fromJson(json, ItemResponseServer.class);
            for (ServerModel s : response.getData()) {
                if (server != null && s.getGroup().equalsIgnoreCase(server.getGroup()) && s.isPremium() == isPro) {
                    filtered.add(s);
                }
            }
        }
        if (isViewAttached()) {
            view.onSameCountryList(true, filtered);
        }
    }

    public void loadIpLocal() {
        String json = app.common.prefs.ads.utils.AppPrefsAds.getString("PREF_IP_LOCAL", "");
        // The network is used when no IP is cached or the ping setting is 0; otherwise the cached
        // JSON is parsed and sent to the view.
        if (json.isEmpty() || ItemAppSetting.getInstance().getPing() == 0) {
            secondaryApi.getIpLocal(new ItemBaseRequest()).enqueue(new IpLocalCallback(this));
        } else {
            // If the cached JSON cannot be parsed, the view gets no onIpLocal call at all.
            try {
                IpLocalModel ipLocalModel = gson.fromJson(json, IpLocalModel.class);
                view.onIpLocal(ipLocalModel);
            } catch (Exception e) {
                // Ignore JSON parsing errors
            }
        }
    }

    public void saveSession(SessionModel session) {
        serverApi.insertSession(session).enqueue(new SessionLogCallback(this));
    }

    public void loadIpInfo(final List<IpLocalModel> ips) {
        view.setLoading(true);
        secondaryApi.getListIpLocal(ips).enqueue(new IpListCallback(this));
    }

}
