/*
 * All handling is skipped while the view is detached. On a response, loading is cleared before the
 * outcome is handled; on a failure, it is cleared last. Only a refresh call overwrites the cache.
 * The cache stores the full, unfiltered reply, so a later fallback can serve either premium
 * setting through filter().
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemResponseServer;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.ServerModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AppLogger;

/**
 * Shows only servers whose premium flag equals the one passed in. On a non-200 code or a failure
 * it parses the "LIST_SERVER" value from AppPrefsAds.getString instead, and shows an error only
 * when that value is empty.
 */
public class PremiumServerCallback implements Callback<ItemResponseServer> {
    public final ServerPresenter presenter;
    /**
     * Passed on to showServers, and decides whether a successful reply overwrites the cache.
     */
    public final boolean refresh;
    /**
     * Compared with each server's isPremium(): true keeps only premium servers, false keeps only
     * the others.
     */
    public final boolean premium;


    public PremiumServerCallback(ServerPresenter presenter, boolean refresh, boolean premium) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.premium = premium;

    }

    @Override
    public void onResponse(Call<ItemResponseServer> call, Response<ItemResponseServer> response) {
        if (presenter.isViewAttached()) {
            presenter.view.setLoading(false);
            // handle server list
            if (response.raw().code() == 200) {

                // keep server list
                if (refresh)
                    AppPrefsAds.putString("LIST_SERVER", presenter.gson.toJson(response.body()));

                // Does the same filtering as filter(), inline over the fresh body. For example,
                // with premium false and servers [A premium, B free], only B is shown.
                List<ServerModel> serverList = new ArrayList<>();
                for (ServerModel serverModel : response.body().getData()) {
                    if (serverModel.isPremium() == premium) {
                        serverList.add(serverModel);
                    }
                }


                presenter.view.showServers(refresh, serverList);
            } else {
                String listServers = AppPrefsAds.getString("LIST_SERVER", "");
                if (!listServers.isEmpty()) {
                    // The cached JSON is parsed with the presenter's Gson, so a non-refresh call
                    // can still show servers saved by an earlier refresh.
                    presenter.view.showServers(refresh, filter(presenter.gson.fromJson(listServers, ItemResponseServer.class).getData()));
                } else {
                    // Reached only when nothing has ever been cached.
                    presenter.view.showError(new ErrorModel());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ItemResponseServer> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
        if (presenter.isViewAttached()) {
            String listServers = AppPrefsAds.getString("LIST_SERVER", "");
            if (!listServers.isEmpty()) {
                presenter.view.showServers(refresh, filter(presenter.gson.fromJson(listServers, ItemResponseServer.class).getData()));
            } else {
                // This error carries the throwable, while the non-200 path passes an empty
                // ErrorModel.
                presenter.view.showError(new ErrorModel(t));
            }
            presenter.view.setLoading(false);
        }
    }

    /** The servers whose premium flag equals this callback's. */
    private List<ServerModel> filter(List<ServerModel> servers) {
        List<ServerModel> serverList = new ArrayList<>();
        for (ServerModel serverModel : servers) {
            if (serverModel.isPremium() == premium) {
                serverList.add(serverModel);
            }
        }
        // Returns a new list, so the parsed input is left untouched; no matches gives an empty
        // list.
        return serverList;
    }
}
