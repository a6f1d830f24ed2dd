/*
 * Handles the app-settings reply for a presenter's view. On a 200 with the view attached, it saves
 * the settings as JSON, resets the cached setting values, logs the last domain as working and
 * hands the data to the view. A non-200 reply records that domain with its status code in the
 * application's domain list and shows an error. A transport failure does the same with the
 * exception text. Every path ends with loading switched off.
 */
package app.server.callback;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.ItemDomain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AppLogger;

/**
 * Loads app settings. On success it passes true to AppPrefsAds.logDomainResult; each non-200
 * code or failure appends the last domain with its reason to domainList and passes false.
 */
public class AppSettingCallback implements Callback<ItemBaseResponse<ItemAppSetting>> {
    /**
     * Supplies the view, the attachment check, the shared Gson instance and the log tag.
     */
    public final ServerPresenter presenter;


    public AppSettingCallback(ServerPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Call<ItemBaseResponse<ItemAppSetting>> call, Response<ItemBaseResponse<ItemAppSetting>> response) {
        if (presenter.isViewAttached()) {
            if (response.raw().code() == 200) {
                // On a 200, body() and getData() are dereferenced directly, so an empty body would
                // throw here.
                AppPrefsAds.putString("PREF_APP_SETTING", presenter.gson.toJson(response.body().getData()));
                ItemAppSetting.resetValues();
                AppPrefsAds.logDomainResult(FastVpnApplication.instance, AppPrefsAds.getString("PREF_DOMAIN_LAST", ""), true, "");
                presenter.view.onAppSetting(response.body().getData());
            } else {
                // add to failed list
                ItemDomain itemDomain = new ItemDomain();
                itemDomain.setDomain(AppPrefsAds.getString("PREF_DOMAIN_LAST", "https://api.server.example"));
                // Only the numeric status is logged, e.g. "503", whereas onFailure logs the
                // exception text.
                itemDomain.setLog(response.raw().code() + "");
                FastVpnApplication.instance.domainList.add(itemDomain);
                presenter.view.showError(new ErrorModel());
                AppPrefsAds.logDomainResult(FastVpnApplication.instance, AppPrefsAds.getString("PREF_DOMAIN_LAST", ""), false, "code = " + response.raw().code() + "");
            }
        } else {
            // A detached view gets an error, but nothing is recorded against the domain.
            presenter.view.showError(new ErrorModel());
        }
        // Sits outside the attachment check, so loading clears on every reply.
        presenter.view.setLoading(false);
    }

    @Override
    public void onFailure(Call<ItemBaseResponse<ItemAppSetting>> call, Throwable t) {
        // add to failed list

        ItemDomain itemDomain = new ItemDomain();
        // onFailure has no attachment check, so the domain is recorded and the view is updated
        // even when detached.
        itemDomain.setDomain(AppPrefsAds.getString("PREF_DOMAIN_LAST", "https://api.server.example"));
        itemDomain.setLog(t.toString());
        FastVpnApplication.instance.domainList.add(itemDomain);
        AppLogger.log(presenter.tag, t.toString());

        presenter.view.setLoading(false);
        presenter.view.showError(new ErrorModel(t));
        AppPrefsAds.logDomainResult(FastVpnApplication.instance, AppPrefsAds.getString("PREF_DOMAIN_LAST", ""), false, t.toString() + "");
    }
}
