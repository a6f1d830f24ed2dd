/*
 * Receives the app-settings result for SplashActivity and picks the next screen. A settings
 * response sets the connection timeout, rebuilds the API clients and marks domains as loaded. It
 * then opens MainActivityFree, either after a delay or after an anonymous login, or else
 * MainActivity. An error retries connectToDomains with the activity's stored domain list, and IP
 * updates rebuild the clients only once domains are loaded.
 */
package app.splash;

import android.content.Intent;
import android.os.Handler;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

import app.server.callback.IpInfoView;

import app.vpn.main.api.ApiClient;
import com.anchorfree.hydrasdk.api.AuthMethod;

import app.common.prefs.ads.utils.AppPrefsAds;

import de.blinkt.openvpn.core.VpnStatus;

public class SplashSettingsForwarder implements IpInfoView {

    public final SplashActivity activity;

    public SplashSettingsForwarder(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppSetting(ItemAppSetting data) {
        AppPrefsAds.putInt("PREF_CONNECTION_TIMEOUT", 20);
        BaseService.reinitialize();
        ApiClient.reset();
        // Set before either redirect, so every onIpLocal call from then on rebuilds the clients.
        activity.domainsLoaded = true;
        // The free redirect needs a redirect anchor of exactly 1, no active VPN, and no pro version.
        // Anything else opens MainActivity.
        if (data.getRedirectAnchor() == 1 && !VpnStatus.isVPNActive() && !ItemBillingStatus.getInstance(activity.activity).isProVersion()) {
            // When true, the redirect is posted after 500 ms. Otherwise the redirect waits for
            // the login callback.
            if (HydraSdk.isLoggedIn()) {
                new Handler().postDelayed(new ForwarderRedirectTask(this), 500);
            } else {
                HydraSdk.login(AuthMethod.anonymous(), new ForwarderHydraCallback(this));
            }
        } else {
            activity.finish();
            final Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void showError(ErrorModel data) {
        // Unlike SplashSettingsHandler, which retries with the list it was built with, this
        // retries with the activity's stored list and false.
        activity.connectToDomains(SplashActivity.getDomainList(activity), false);
    }

    @Override
    public void onIpLocal(IpLocalModel data) {
        if (activity.domainsLoaded) {
            BaseService.reinitialize();
            ApiClient.reset();
        }
    }

    @Override
    public boolean isAdded() {
        return true;
    }

}
