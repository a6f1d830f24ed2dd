/*
 * Builds one OkHttp client and Retrofit instance for the API, with identity, device and locale
 * headers attached through a logging interceptor. All header values, timeouts and the base URL are
 * read once in the constructor from AppPrefsAds and device data, so later preference changes take
 * effect only after reinitialize replaces the singleton. The pool keeps zero idle connections with
 * a one-nanosecond keep-alive, so connections are not reused between requests. getInstance creates
 * the singleton lazily, and initIfPingEnabled rebuilds it when the ping setting is 1 and then
 * resets ApiClient.
 */
package com.fast.vpn.data;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.util.MacosUtils;
import com.fast.vpn.util.X509Utils;
import com.ringi.ivpn.R;

import app.vpn.main.api.ApiClient;
import com.google.gson.Gson;
import d.f.a.Level;
import d.f.a.LoggingInterceptor;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP client with the default request headers and the API client on top of it.
 */
public class BaseService {
    /**
     * volatile, so the unsynchronized first read in getInstance sees a fully constructed object.
     */
    public static volatile BaseService instance;
    public Retrofit retrofitClient;
    public MacosUtils macosUtils;
    public OkHttpClient httpClient;

    public static void initIfPingEnabled() {
        if (ItemAppSetting.getInstance().getPing() == 1) {
            reinitialize();
            ApiClient.reset();
        }
    }

    public BaseService() {
        macosUtils = new MacosUtils();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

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
            // The stored local-IP record is JSON, and its country code is used first.
            Gson parser = new Gson();
            IpLocalModel ipLocalModel = parser.fromJson(localIP, IpLocalModel.class);
            carrierCountry = ipLocalModel.getCountryCode();
        } else carrierCountry = "";
        // An empty code from that record, or no record at all, falls back to the stored carrier
        // country code.
        if (carrierCountry.isEmpty()) {
            carrierCountry = AppPrefsAds.getString("PREF_CARRIER_COUNTRY_CODE", "");
        }

        //app configuration which contain default headers
        LoggingInterceptor.Builder configuration = new LoggingInterceptor.Builder();
        configuration.level = Level.BASIC;
        configuration.type = Log.INFO;
        configuration.requestTag = "Request";
        LoggingInterceptor.Builder.TAG = "TAG";
        configuration.responseTag = "Response";

        // Authorization is the device string followed by a hash of a joined string: the device
        // string, the native value, literal segments, the apps string resource and a stored
        // preference, in that order. Changing any part or the order changes the header.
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
        configuration.headers.put("Authorization", authorization);
        configuration.headers.put("DeviceType", 1 + "");
        // AppId is the native service string up to the first '#': "abc#xyz" gives "abc", and a
        // string with no '#' is used whole.
        String appId = service().split("#")[0];
        configuration.headers.put("AppId", appId);
        configuration.headers.put("AppPackage", "fast.vpn.top");
        configuration.headers.put("DeviceToken", "");
        configuration.headers.put("Token", "");
        configuration.headers.put("Version", "30");
        configuration.headers.put("CountryCode", carrierCountry);
        String deviceId = AppPrefsAds.getString("4D6561737572656D656E7420576F72", "");
        configuration.headers.put("DeviceId", deviceId);
        // FConnect concatenates the collected device info with the Android ID.
        String fc = macosUtils.deviceInfo.collect() + AppPrefsAds.getAndroidId(FastVpnApplication.instance);
        configuration.headers.put("FConnect", fc);
        String carrier = AppPrefsAds.getString("PREF_CARRIER_CODE", "");
        configuration.headers.put("Carrier", carrier);

        //set default headers
        builder.addInterceptor(new LoggingInterceptor(configuration, null));

        //set connection timeout
        int connectTimeout = AppPrefsAds.getInt("PREF_CONNECTION_TIMEOUT", 5);
        // Connect timeout comes from preferences with a default of 5 seconds; read and write
        // timeouts are fixed at 60 seconds.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);

        //set read timeout
        builder.readTimeout(60L, TimeUnit.SECONDS);

        //set write timeout
        builder.writeTimeout(60L, TimeUnit.SECONDS);

        //force re-connect failed connection
        builder.retryOnConnectionFailure(true);

        //set pool
        builder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));

        //get base domain
        String baseUrl = AppPrefsAds.getString("PREF_DOMAIN_LAST", "https://api.backend.example");
        // For https bases the allowed specs are modern TLS, cleartext and a TLS 1.2 only variant;
        // http bases keep OkHttp's default specs.
        if (baseUrl.startsWith("https")) {
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();

            builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT, spec));
        }
        // The finished client is handed to Retrofit, whose callback executor posts to the main
        // looper, so Retrofit callbacks run on the UI thread.
        httpClient = builder.build();

        //Set base domain and build
        retrofitClient = new Retrofit.Builder().callbackExecutor(new Handler(Looper.getMainLooper())::post).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new Gson())).client(httpClient).build();
    }

    public static BaseService getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads from each building one.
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
            // Replaces the instance unconditionally; callers already holding the old one keep
            // using its client.
            instance = new BaseService();
        }
    }

    public native String Ignoringaction();

    public native String service();

    static {
        // Runs when the class initialises, before any constructor, so the native methods used for
        // the headers are already loaded.
        System.loadLibrary("native-lib");
    }
}
