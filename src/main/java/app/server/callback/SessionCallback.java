/*
 * Retrofit callback for session insert requests that writes marker lines to AppLogger on response
 * and on failure, and logs the failure reason under the presenter's tag.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.SessionModel;

import app.services.AppLogger;

public class SessionCallback implements retrofit2.Callback<ItemBaseResponse<SessionModel>> {

    public final ServerPresenter presenter;

    public SessionCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(retrofit2.Call<ItemBaseResponse<SessionModel>> call, retrofit2.Response<ItemBaseResponse<SessionModel>> callback) {
        AppLogger.log("----------------------- onResponse --------------------------");
        // The HTTP status code is read only while the presenter's view is attached.
        if (presenter.isViewAttached()) {
            int statusCode = callback.code();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ItemBaseResponse<SessionModel>> call, Throwable t) {
        // The failure reason is logged before the failure marker line.
        AppLogger.log(presenter.tag, t.toString());
        AppLogger.log("----------------------- onFailure --------------------------");
    }

}
