/*
 * Shows the full, unfiltered server list from a 200 reply while the view is attached, and saves it
 * under LIST_SERVER when refresh is true. A non-200 reply or a failure falls back to the last
 * saved list. An error is shown only if nothing was ever saved.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemResponseServer;
import com.fast.vpn.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AppLogger;

public class ServerListCallback implements Callback<ItemResponseServer> {
    public final ServerPresenter presenter;
    /**
     * Forwarded to showServers. A non-refresh success shows the data but leaves the saved copy as
     * it was.
     */
    public final boolean refresh;


    public ServerListCallback(ServerPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;

    }

    @Override
    public void onResponse(Call<ItemResponseServer> call, Response<ItemResponseServer> response) {
        if (presenter.isViewAttached()) {
            // Cleared before the outcome is handled here, but after it in onFailure.
            presenter.view.setLoading(false);
            // handle server list
            if (response.raw().code() == 200) {

                // keep server list
                if (refresh)
                    AppPrefsAds.putString("LIST_SERVER", presenter.gson.toJson(response.body()));
                // body() is dereferenced directly on a 200.
                presenter.view.showServers(refresh, response.body().getData());
            } else {
                String listServers = AppPrefsAds.getString("LIST_SERVER", "");
                if (!listServers.isEmpty()) {
                    // The saved list may be older than this request; it is whatever the last
                    // refresh stored.
                    presenter.view.showServers(refresh, presenter.gson.fromJson(listServers, ItemResponseServer.class).getData());
                } else {
                    presenter.view.showError(new ErrorModel());
                }
            }
        }

    }

    @Override
    public void onFailure(Call<ItemResponseServer> callback, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
        if (presenter.isViewAttached()) {

            String listServers = AppPrefsAds.getString("LIST_SERVER", "");
            if (!listServers.isEmpty()) {
                presenter.view.showServers(refresh, presenter.gson.fromJson(listServers, ItemResponseServer.class).getData());
            } else {
                presenter.view.showError(new ErrorModel(t));
            }
            // Skipped while detached, like every other view call in this method.
            presenter.view.setLoading(false);

        }
    }

}
