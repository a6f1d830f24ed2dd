/*
 * Receives a session reply but does nothing with it beyond logging. A reply writes a fixed marker
 * line, and a failure logs the exception under the presenter's tag and then a marker. Neither the
 * view nor its loading state is changed.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.SessionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.services.AppLogger;

public class SessionLogCallback implements Callback<ItemBaseResponse<SessionModel>> {
    public final ServerPresenter presenter;
    public SessionLogCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(Call<ItemBaseResponse<SessionModel>> call, Response<ItemBaseResponse<SessionModel>> response) {
        // Written before the attachment check, so it appears even when the view is detached.
        AppLogger.log("----------------------- onResponse --------------------------");
        if (presenter.isViewAttached()) {
            if (response.raw().code() == 200) {
            }
        }
    }

    @Override
    public void onFailure(Call<ItemBaseResponse<SessionModel>> call, Throwable t) {
        // The exception text comes first, then the marker line.
        AppLogger.log(presenter.tag, t.toString());
        AppLogger.log("----------------------- onFailure --------------------------");
    }

}
