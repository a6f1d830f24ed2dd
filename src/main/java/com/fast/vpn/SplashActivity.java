/*
 * Startup screen that records the carrier country and operator, checks for a network, then
 * requests app settings from a backend domain. connectToDomain tries a single domain and uses
 * SplashSettingsForwarder as the presenter's view. connectToDomains walks a list: it saves the
 * head as the last domain, removes it, and hands the remainder and stopTrying to
 * SplashSettingsHandler. When the list is null or empty, stopTrying decides between opening
 * UpdateActivity and fetching Firebase Remote Config. loadDomainList returns either the domain
 * list saved in preferences or a built-in list of five.
 */
package com.fast.vpn;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.server.callback.AppSettingCallback;
import app.server.callback.ServerPresenter;
import app.splash.RemoteConfigCompleteListener;
import app.splash.SplashDialogListener;
import app.splash.SplashSettingsForwarder;
import app.splash.SplashSettingsHandler;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSettingRequest;
import com.fast.vpn.data.server.ItemResponseDomain;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ItemDomain;
import com.ringi.ivpn.R;

import app.vpn.main.api.ApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    public boolean domainsLoaded = false;
    /**
     * Alias for this, used as the Context for preferences, system services and intents.
     */
    public Activity activity = this;

    public static List getDomainList(SplashActivity splashActivity) {
        return splashActivity.loadDomainList();
    }

    /**
     * A saved list is parsed with Gson and its data returned as is, so a null data field comes
     * back as null, a case connectToDomains handles. Otherwise the five built-in domains are
     * returned in a fixed order, and connectToDomains tries the head first.
     */
    public final List<ItemDomain> loadDomainList() {
        List<ItemDomain> newDomainList = new ArrayList<>();

        String prefsLatestDomainList = AppPrefsAds.getString("PREF_LIST_DOMAIN", "");
        if (!prefsLatestDomainList.isEmpty()) {
            return new Gson().fromJson(prefsLatestDomainList, ItemResponseDomain.class).getData();
        } else {
            ItemDomain itemDomain1 = new ItemDomain();
            itemDomain1.setDomain("https://203.0.113.1:9000");
            newDomainList.add(itemDomain1);
            ItemDomain itemDomain2 = new ItemDomain();
            itemDomain2.setDomain("https://203.0.113.2");
            newDomainList.add(itemDomain2);
            ItemDomain itemDomain3 = new ItemDomain();
            itemDomain3.setDomain("https://203.0.113.3");
            newDomainList.add(itemDomain3);
            ItemDomain itemDomain4 = new ItemDomain();
            itemDomain4.setDomain("https://203.0.113.4");
            newDomainList.add(itemDomain4);
            ItemDomain itemDomain5 = new ItemDomain();
            itemDomain5.setDomain("https://203.0.113.5");
            newDomainList.add(itemDomain5);
        }

        return newDomainList;
    }

    /**
     * Tries exactly one domain. It saves it as the last domain with a connection timeout of 5,
     * resets the network clients, and enqueues one settings request.
     */
    public void connectToDomain(String str) {
        AppPrefsAds.putString("PREF_DOMAIN_LAST", str);
        AppPrefsAds.putInt("PREF_CONNECTION_TIMEOUT", 5);

        BaseService.reinitialize();
        ApiClient.reset();

        ServerPresenter presenter = new ServerPresenter(new SplashSettingsForwarder(this));

        ItemAppSettingRequest requestModel = new ItemAppSettingRequest();
        requestModel.setAndroidBrand(Build.BRAND);
        requestModel.setAndroidVersion(Build.VERSION.SDK_INT);
        // The app version is fixed at 30. The shared domainList is sent as the error domains, and
        // onCreate has already cleared it before any call here.
        requestModel.setAppVersion(30);
        requestModel.setListErrorDomain(FastVpnApplication.instance.domainList);

        String ipLocal = AppPrefsAds.getString("PREF_IP_LOCAL", "");
        // When an earlier IP lookup is stored as JSON, its country code and query are copied into
        // the request, and the whole JSON is sent as the note.
        if (!ipLocal.isEmpty()) {
            IpLocalModel ipLocalModel = new Gson().fromJson(ipLocal, IpLocalModel.class);
            requestModel.setCountryCode(ipLocalModel.getCountryCode());
            requestModel.setIp(ipLocalModel.getQuery());
            requestModel.setNote(ipLocal);
        }
        // The request fields above come from the value stored before this call, not from this
        // lookup.
        presenter.loadIpLocal();

        // Loading is shown before the call is enqueued; AppSettingCallback receives the presenter,
        // so the response goes to the forwarder.
        presenter.view.setLoading(true);
        presenter.serverApi.getAppSetting(requestModel).enqueue(new AppSettingCallback(presenter));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The billing status singleton is created early with this activity.
        ItemBillingStatus.getInstance(this.activity);

        Context context = this.activity;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode;

            // The SIM country is used only when the SIM is ready; otherwise the default locale's
            // country is used, for example en_US gives "us".
            if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                countryCode = manager.getSimCountryIso().toLowerCase(Locale.getDefault());
            } else {
                Locale defaultLocale = Locale.getDefault();
                countryCode = defaultLocale.getCountry().toLowerCase(defaultLocale);
            }

            // The value is normalised and encrypted before storing; any exception skips the write
            // and is ignored.
            AppPrefsAds.putString(
                    "PREF_CARRIER_COUNTRY_CODE",
                    AppPrefsAds.encrypt(AppPrefsAds.normalize(countryCode))
            );
        } catch (Exception ignored) {}

        Context context2 = this.activity;
        try {
            TelephonyManager manager = (TelephonyManager) context2.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName;

            // CDMA phones store the normalised form of null instead of an operator name.
            if (manager != null && manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                carrierName = manager.getNetworkOperatorName().toLowerCase(Locale.getDefault());
            } else {
                carrierName = null;
            }

            AppPrefsAds.putString(
                    "PREF_CARRIER_CODE",
                    AppPrefsAds.encrypt(AppPrefsAds.normalize(carrierName))
            );
        } catch (Exception ignored) {}

        // Without a network, only the dialog is shown and the rest of startup does not run here.
        if (!AppPrefsAds.isNetworkAvailable(this.activity)) {
            AppPrefsAds.showConfirmDialog(
                    this.activity,
                    getString(R.string.no_network),
                    getString(R.string.no_network_body),
                    new SplashDialogListener(this)
            );
            return;
        }

        // Cleared so that requests from this start report only the domains recorded during it.
        FastVpnApplication.instance.domainList.clear();

        String savedDomain = AppPrefsAds.getString("PREF_DOMAIN_LAST", "");
        // A saved domain is reused only if it is non-empty and matches Patterns.WEB_URL; anything
        // else falls through to the locale check.
        if (!savedDomain.isEmpty() && Patterns.WEB_URL.matcher(savedDomain).matches()) {
            connectToDomain(savedDomain);
        } else {
            Context context3 = this.activity;
            String locale = "";
            try {
                // Joins the network country ISO and the configuration locale's country with a
                // space, for example "de DE". From API level N, the first entry of getLocales is
                // used.
                String simCountry = ((TelephonyManager) context3.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
                String producterCountry = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        context3.getResources().getConfiguration().getLocales().get(0).getCountry() :
                        context3.getResources().getConfiguration().locale.getCountry();
                locale = simCountry + " " + producterCountry;
            } catch (Exception ignored) { }

            // The joined text is lowercased and searched for the letters ir. If an exception left
            // it empty, the second domain is chosen.
            if (locale.trim().toLowerCase().contains("ir")) {
                connectToDomain("https://203.0.113.5");
            } else {
                connectToDomain("https://api.service.example");
            }
        }
    }

    /**
     * Defaults are set before fetching, so values are available even if the fetch fails. The
     * listener is tied to this activity. Any exception while setting up opens UpdateActivity
     * instead.
     */
    public void fetchRemoteConfig() {
        try {
            FirebaseRemoteConfig remoteConfigClient = FirebaseRemoteConfig.getInstance();
            remoteConfigClient.setDefaults(R.xml.remote_config_defaults);
            remoteConfigClient.fetch().addOnCompleteListener(this, new RemoteConfigCompleteListener(this, remoteConfigClient));
        } catch (Exception ex) {
            startActivity(new Intent(activity, UpdateActivity.class));
        }
    }

    public void connectToDomains(List<ItemDomain> domains, boolean stopTrying) {
        // A null list and an empty list are handled the same way: open UpdateActivity when
        // stopTrying is set, otherwise fall back to Remote Config.
        if (domains == null) {
            if (stopTrying) {
                startActivity(new Intent(activity, UpdateActivity.class));
            } else {
                fetchRemoteConfig();
            }
            return;
        }

        if (domains.isEmpty()) {
            if (stopTrying) {
                startActivity(new Intent(activity, UpdateActivity.class));
            } else {
                fetchRemoteConfig();
            }
            return;
        }

        // Takes the head as the domain to try and removes it from the caller's list, which must
        // therefore be mutable. For example, [a, b, c] saves a and leaves [b, c] for the handler.
        AppPrefsAds.putString("PREF_DOMAIN_LAST", domains.get(0).getDomain());
        domains.remove(0);

        BaseService.reinitialize();
        ApiClient.reset();
        AppPrefsAds.putInt("PREF_CONNECTION_TIMEOUT", 5);

        // The handler gets the shortened list and the same stopTrying flag.
        ServerPresenter presenter = new ServerPresenter(new SplashSettingsHandler(this, domains, stopTrying));

        ItemAppSettingRequest requestModel = new ItemAppSettingRequest();
        requestModel.setAndroidBrand(Build.BRAND);
        requestModel.setAndroidVersion(Build.VERSION.SDK_INT);
        requestModel.setAppVersion(30);
        requestModel.setListErrorDomain(FastVpnApplication.instance.domainList);

        String ipLocal = AppPrefsAds.getString("PREF_IP_LOCAL", "");
        if (!ipLocal.isEmpty()) {
            IpLocalModel ipLocalModel = new Gson().fromJson(ipLocal, IpLocalModel.class);
            requestModel.setCountryCode(ipLocalModel.getCountryCode());
            requestModel.setIp(ipLocalModel.getQuery());
            requestModel.setNote(ipLocal);
        }
        presenter.loadIpLocal();

        presenter.view.setLoading(true);
        // The request matches the one in connectToDomain; only the view wrapped by the presenter
        // differs.
        presenter.serverApi.getAppSetting(requestModel).enqueue(new AppSettingCallback(presenter));
    }

}
