/*
 * Retrofit callback for the domain list request made by ServerPresenter.loadDomains. A 200
 * response body is serialized back to JSON with the presenter's Gson and stored under
 * PREF_LIST_DOMAIN. Other status codes are dropped, and network failures are only logged under the
 * presenter's tag.
 */
package app.server.callback;

import com.fast.vpn.data.server.ItemResponseDomain;

import app.services.AppLogger;

public class DomainCallback implements retrofit2.Callback<ItemResponseDomain> {

    public final ServerPresenter presenter;

    public DomainCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(retrofit2.Call<ItemResponseDomain> call, retrofit2.Response<ItemResponseDomain> callback) {
        int statusCode = callback.code();
        // Only exactly 200 is stored, so other 2xx codes such as 204 are skipped as well.
        if (statusCode == 200) {
            app.common.prefs.ads.utils.AppPrefsAds.putString("PREF_LIST_DOMAIN", presenter.gson.toJson(callback.body()));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ItemResponseDomain> call, Throwable t) {
        AppLogger.log(presenter.tag, t.toString());
    }

}
