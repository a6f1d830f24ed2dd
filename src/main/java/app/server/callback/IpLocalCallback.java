/*
 * Saves the caller's local IP details as JSON, shows them in the view and subscribes to a
 * push-messaging topic named after the country. Failures are only logged, and this callback never
 * changes the loading state.
 */
package app.server.callback;

import com.fast.vpn.data.BaseService;
import com.fast.vpn.model.IpLocalModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AppLogger;
import com.google.firebase.messaging.FirebaseMessaging;

public class IpLocalCallback implements Callback<IpLocalModel> {
    public final ServerPresenter presenter;


    public IpLocalCallback(ServerPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Call<IpLocalModel> call, Response<IpLocalModel> response) {
        if (presenter.isViewAttached()) {
            // handle local ip
            if (response.raw().code() == 200) {
                // The old value is read before the overwrite so that the first ever save can be
                // detected. Reading it after putString would always find it non-empty.
                String local = AppPrefsAds.getString("PREF_IP_LOCAL", "");
                AppPrefsAds.putString("PREF_IP_LOCAL", new Gson().toJson(response.body()));
                presenter.view.onIpLocal(response.body());
                if (local.isEmpty()) {
                    // no local ip was stored before
                    BaseService.reinitialize();
                }
                // If the country code is null, toLowerCase throws and the stored carrier country
                // code is used, defaulting to "us". For example, "DE" subscribes to the topic
                // "de".
                try {
                    FirebaseMessaging.getInstance().subscribeToTopic(response.body().getCountryCode().toLowerCase());
                } catch (Exception e) {
                    FirebaseMessaging.getInstance().subscribeToTopic(AppPrefsAds.getString("PREF_CARRIER_COUNTRY_CODE", "us"));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<IpLocalModel> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
    }
}
