/*
 * Handles a request for a single server. A 200 hands that server to the view, while other codes
 * and failures show a server-specific error. After any failure, BaseService.initIfPingEnabled runs
 * whether or not the view is attached.
 */
package app.server.callback;

import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.ServerModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.services.AppLogger;

public class ServerResponseCallback implements Callback<ItemBaseResponse<ServerModel>> {
    public final ServerPresenter presenter;


    public ServerResponseCallback(ServerPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Call<ItemBaseResponse<ServerModel>> call, Response<ItemBaseResponse<ServerModel>> response) {
        if (presenter.isViewAttached()) {
            presenter.view.setLoading(false);
            // handle single server
            if (response.raw().code() == 200) {
                // body() and getData() are dereferenced directly on a 200.
                presenter.view.onServer(response.body().getData());
            } else {
                // Unlike onFailure, the error here carries no throwable.
                presenter.view.showServerError(new ErrorModel());

            }
        }
    }

    @Override
    public void onFailure(Call<ItemBaseResponse<ServerModel>> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
        if (presenter.isViewAttached()) {
            presenter.view.showServerError(new ErrorModel(t));
            presenter.view.setLoading(false);
        }

        // Sits outside the attachment check, so it runs on every failure.
        BaseService.initIfPingEnabled();
    }
}
