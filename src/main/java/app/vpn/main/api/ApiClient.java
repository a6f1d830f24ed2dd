/*
 * Builds one shared Retrofit client for the IP-lookup service. Its base URL is resolved in the
 * constructor from stored settings, falling back to a fixed default when neither key is stored.
 * getInstance creates the client lazily under a class lock, and reset replaces it, so a changed
 * setting takes effect only after reset.
 */
package app.vpn.main.api;

import android.os.Handler;
import android.os.Looper;

import app.common.prefs.ads.utils.AppPrefsAds;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the IP-lookup service. Its base URL is the PREF_IP_SERVICE setting, or the
 * last backend domain when that is not set.
 */
public class ApiClient {
    public static ApiClient instance;
    public Retrofit retrofitClient;

    public ApiClient() {
        String baseUrl = AppPrefsAds.getString("PREF_IP_SERVICE",
                AppPrefsAds.getString("PREF_DOMAIN_LAST", "https://api.backend.example"));
        // Callbacks are posted to the main looper, so code that enqueues a call can update views
        // directly in its response handler.
        retrofitClient = new Retrofit.Builder()
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the client from the current settings.
     */
    public static void reset() {
        synchronized (ApiClient.class) {
            // Anyone still holding the old instance keeps the old base URL; only later getInstance
            // calls see the new one.
            instance = new ApiClient();
        }
    }
}
