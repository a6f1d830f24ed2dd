package com.fast.vpn.data;

import app.storage.local.prefs.helper.AppPrefsAds;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.util.MacosUtils;
import com.fast.vpn.util.X509Utils;
import com.ringi.ivpn.R;

import app.vpn.main.api.ApiClient;
import d.e.c.q;
import d.f.a.b_2;
import d.f.a.i_2;

import h.F;
import h.S;
import h.a.e_2;
import h.m;
import h.n;

import k.w;
import k.y;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP client with the default request headers and the API client on top of it.
 */
public class BaseService {
    public static BaseService instance;
    public w retrofitClient;
    public MacosUtils macosUtils;
    public F httpClient;

    public static void initIfPingEnabled() {
        if (ItemAppSetting.getInstance().getPing() == 1) {
            reinitialize();
            ApiClient.init();
        }
    }

    public BaseService() {
        macosUtils = new MacosUtils();
        F.a_2 builder = new F.a_2();

        String carrierCountry;
        String localIP = AppPrefsAds.getString("PREF_IP_LOCAL", "");

        try {
            ItemAppSetting.getInstance().getAndroidMsg();
            macosUtils.deviceInfo.collect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //get device ID
        String device = macosUtils.getMacAddress();

        //get country code
        if (!localIP.isEmpty()) {
            q parser = new q();
            IpLocalModel ipLocalModel = parser.a(localIP, IpLocalModel.class);
            carrierCountry = ipLocalModel.getCountryCode();
        } else carrierCountry = "";
        if (carrierCountry.isEmpty()) {
            carrierCountry = AppPrefsAds.getString("PREF_CARRIER_COUNTRY_CODE", "");
        }

        //app configuration which contain default headers
        i_2.a_2 configuration = new i_2.a_2();
        configuration.i = b_2.BASIC;
        configuration.f = 4;
        configuration.g = "Request";
        i_2.a_2.a_5 = "TAG";
        configuration.h = "Response";

        String authorization = new StringBuilder().append(device)
            .append(X509Utils.hash(
                new StringBuilder().append(device)
                    .append(Ignoringaction())
                    .append("y245")
                    .append(FastVpnApplication.instance.getString(R.string.apps))
                    .append(AppPrefsAds.getString("dy245", ""))
                    .append("63")
                    .append("AUTH_SALT_PLACEHOLDER")
                    .toString()))
            .toString();
        configuration.b.put("Authorization", authorization);
        configuration.b.put("DeviceType", 1 + "");
        String appId = service().split("#")[0];
        configuration.b.put("AppId", appId);
        configuration.b.put("AppPackage", "fast.vpn.top");
        configuration.b.put("DeviceToken", "");
        configuration.b.put("Token", "");
        configuration.b.put("Version", "30");
        configuration.b.put("CountryCode", carrierCountry);
        String deviceId = AppPrefsAds.getString("4D6561737572656D656E7420576F72", "");
        configuration.b.put("DeviceId", deviceId);
        String fc = macosUtils.deviceInfo.collect() + AppPrefsAds.getAndroidId(FastVpnApplication.instance);
        configuration.b.put("FConnect", fc);
        String carrier = AppPrefsAds.getString("PREF_CARRIER_CODE", "");
        configuration.b.put("Carrier", carrier);

        //set default headers
        builder.a(new i_2(configuration, null));

        //set connection timeout
        int connectTimeout = AppPrefsAds.getInt("PREF_CONNECTION_TIMEOUT", 5);
        builder.b(connectTimeout, TimeUnit.SECONDS);

        //set read timeout
        builder.c(60L, TimeUnit.SECONDS);

        //set write timeout
        builder.d(60L, TimeUnit.SECONDS);

        //force re-connect failed connection
        builder.w_2 = true;

        //set pool
        builder.a(new m(0, 1L, TimeUnit.NANOSECONDS));

        //get base domain
        String baseUrl = AppPrefsAds.getString("PREF_DOMAIN_LAST", "https://api.backend.example");
        if (baseUrl.startsWith("https")) {
            n.a_2 specBuilder = new n.a_2(n.c);
            specBuilder.a(new S[]{S.TLS_1_0});
            if (!specBuilder.a) {
                throw new IllegalStateException("no cipher suites for cleartext connections");
            }
            specBuilder.b = null;
            n spec = new n(specBuilder);

            builder.d = e_2.a(Arrays.asList(new n[]{n.c, n.d, spec}));
        }
        httpClient = new F(builder);

        //Set base domain and build
        w.a_2 retrofitBuilder = new w.a_2();
        retrofitBuilder.a(baseUrl);
        k.a.a.a_2 converterFactory = new k.a.a.a_2(new q());
        List<k.e_2.a_2> factories = retrofitBuilder.d_4;
        y.a(converterFactory, "factory == null");
        factories.add(converterFactory);
        retrofitBuilder.a(httpClient);
        retrofitClient = retrofitBuilder.a();
    }

    public static BaseService getInstance() {
        if (instance == null) {
            synchronized (BaseService.class) {
                if (instance == null) {
                    instance = new BaseService();
                }
            }
        }
        return instance;
    }

    public static void reinitialize() {
        synchronized (BaseService.class) {
            instance = new BaseService();
        }
    }

    public native String Ignoringaction();

    public native String service();

    static {
        System.loadLibrary("native-lib");
    }
}
