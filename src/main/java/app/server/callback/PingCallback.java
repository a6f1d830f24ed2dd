/*
 * Receives a ping reply but does nothing with either outcome beyond logging. A reply writes a
 * fixed marker line, and a failure logs the exception under the presenter's tag and then a marker.
 * The view and its loading state are left unchanged.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.PingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.services.AppLogger;

public class PingCallback implements Callback<ItemBaseResponse<PingModel>> {
    public final ServerPresenter presenter;
    public PingCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(Call<ItemBaseResponse<PingModel>> call, Response<ItemBaseResponse<PingModel>> response) {
        // Logged before the attachment check, so it appears even when the view is detached.
        AppLogger.log("----------------------- onResponse --------------------------");
        if (presenter.isViewAttached()) {
            if (response.raw().code() == 200) {
            }
        }
    }

    @Override
    public void onFailure(Call<ItemBaseResponse<PingModel>> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
        AppLogger.log("----------------------- onFailure --------------------------");
    }

}
