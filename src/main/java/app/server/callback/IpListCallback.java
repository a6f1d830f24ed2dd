/*
 * Gives the view the fetched list of local IP entries, but only on a 200 while the view is
 * attached. Other codes are dropped silently, and failures are only logged.
 */
package app.server.callback;

import com.fast.vpn.model.IpLocalModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import app.services.AppLogger;

public class IpListCallback implements Callback<List<IpLocalModel>> {
    public final ServerPresenter presenter;


    public IpListCallback(ServerPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Call<List<IpLocalModel>> call, Response<List<IpLocalModel>> response) {
        if (presenter.isViewAttached()) {
            // handle ip list
            if (response.raw().code() == 200) {
                presenter.view.onIpLocalList(response.body());

            }
        }
        // Sits outside the check, so loading clears even for a non-200 reply or a detached view.
        presenter.view.setLoading(false);

    }

    @Override
    public void onFailure(Call<List<IpLocalModel>> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
        presenter.view.setLoading(false);
    }
}
