/*
 * Sets up process-wide state when the app starts. It stores itself in the static instance,
 * initialises preferences, Firebase, the ad network and the Hydra SDK, and derives a one-time
 * device id. It then registers lifecycle callbacks, logs a start event and subscribes to a
 * messaging topic. The activity counter and configuration-change flag are plain fields reached
 * through static helpers that take the application. AppLifecycleCallbacks is constructed with this
 * object. domainList is shared with SplashActivity, which clears it on start and sends it with
 * every settings request.
 */
package com.fast.vpn;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.fast.vpn.model.ItemDomain;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.splash.AppLifecycleCallbacks;
import app.splash.AppRemoteConfigListener;
import app.text.TextBuilder;
import com.anchorfree.hydrasdk.SdkLogger;
import com.anchorfree.hydrasdk.SdkSettings;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FastVpnApplication extends MultiDexApplication {

    /**
     * Changed only through the static helpers; nothing stops it going below zero if a decrement
     * has no matching increment.
     */
    public int startedActivities = 0;
    public boolean changingConfigurations = false;
    public List<ItemDomain> domainList = new ArrayList<>();

    /**
     * Increments first and returns the new count, so the first started activity yields 1.
     */
    public static int incrementActivityCount(FastVpnApplication fastVpnApplication) {
        fastVpnApplication.startedActivities++;
        return fastVpnApplication.startedActivities;
    }

    /**
     * Returns the count after decrementing; 0 means no started activity remains, as long as every
     * increment was matched.
     */
    public static int decrementActivityCount(FastVpnApplication fastVpnApplication) {
        fastVpnApplication.startedActivities--;
        return fastVpnApplication.startedActivities;
    }

    public static boolean isChangingConfigurations(FastVpnApplication fastVpnApplication) {
        return fastVpnApplication.changingConfigurations;
    }

    /**
     * Returns the value just written, not the previous one.
     */
    public static boolean setChangingConfigurations(FastVpnApplication fastVpnApplication, boolean changing) {
        fastVpnApplication.changingConfigurations = changing;
        return changing;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Assigned before any initialiser runs, so code that reads FastVpnApplication.instance
        // during startup sees this object.
        instance = this;

        // Preferences must be ready before the device-id check below and before SplashActivity
        // reads them.
        AppPrefsAds.init(this);

        FirebaseApp.initializeApp(this);

        FirebaseAnalytics.getInstance(this);

        AudienceNetworkAds.initialize(this);

        configureHydra();

        // A device id is derived only once and then kept in the preferences.
        if (AppPrefsAds.getString("4D6561737572656D656E7420576F72", "").isEmpty()) {
            // Concatenates several Build fields into one hardware string, which is the first part
            // of the hashed input.
            String m = TextBuilder.newBuilder("35").append(Build.BOARD).append(Build.BRAND)
                    .append(Build.CPU_ABI).append(Build.DEVICE).append(Build.MANUFACTURER)
                    .append(Build.MODEL).append(Build.PRODUCT).toString();

            String serialNumber;
            try {
                // Build.SERIAL is read by reflection; any failure gives the fixed text "serial",
                // so the hash input is never missing this part.
                serialNumber = Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception ex) {
                serialNumber = "serial";
            }

            String macAddy;
            try {
                WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
                // Any failure here, including a null WifiManager, leaves the MAC part as an empty
                // string.
                macAddy = wm.getConnectionInfo().getMacAddress();
            } catch (Exception ex) {
                macAddy = "";
            }

            String result;
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                StringBuilder sb = new StringBuilder();
                // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 gives 40
                // characters; for example, byte 0x0a becomes "0a".
                for (byte b : digest.digest((m + serialNumber + macAddy).getBytes("UTF-8"))) {
                    sb.append(String.format("%02x", b));
                }
                result = sb.toString();
            } catch (Exception ex) {
                // If SHA-1 or UTF-8 is unavailable, a UUID is built from two int hash codes, each
                // widened to long, used as its high and low bits.
                String ret = TextBuilder.combine(m, macAddy);
                result = new UUID(ret.hashCode(), serialNumber.hashCode()).toString();
            }

            // Once stored, later launches find a non-empty value and skip this whole block.
            AppPrefsAds.putString("4D6561737572656D656E7420576F72", result);
        }

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

        FacebookSdk.sdkInitialize(this);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Application onCreate");

        // The completion listener is given the application, so it can use it once the topic
        // subscription finishes.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new AppRemoteConfigListener(this));
    }

    /**
     * Builds client info and SDK settings and makes sure a main-thread callback handler exists. It
     * then initialises HydraSdk with remotely loaded settings when loadSettings returns some, and
     * with the local ones otherwise. If called again, the existing handler is unregistered before
     * it is registered again.
     */
    public void configureHydra() {
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.baseUrl = "https://backend.northghost.com";
        builder.carrierId = "CARRIER_ID_PLACEHOLDER";

        ClientInfo clientInfo = builder.build();

        // The static level is set even when no logger exists yet; the logger only receives it if
        // one is already present.
        HydraSdk.logLevel = 2;

        SdkLogger logger = HydraSdk.logger;
        if (logger != null) {
            logger.setLogLevel(HydraSdk.logLevel);
        }

        SdkSettings setting = new SdkSettings();
        setting.d = true;
        setting.f = true;
        setting.g = false;

        HydraSDKConfig sdkConfig = new HydraSDKConfig(setting);

        HydraSdk.CallbackHandler callbackHandler = HydraSdk.callbackHandler;
        if (callbackHandler == null) {
            // The handler is bound to the main looper, so SDK callbacks are delivered on the main
            // thread.
            HydraSdk.callbackHandler = new HydraSdk.CallbackHandler(new Handler(Looper.getMainLooper()));
        } else {
            // An existing handler is unregistered here because register below runs in both
            // branches; this avoids registering it twice.
            HydraSDKConfigProviderRemote.unregister(this, callbackHandler);
        }

        HydraSDKConfigProviderRemote.Settings settingsProvider = HydraSDKConfigProviderRemote.loadSettings(
                this, clientInfo, null, sdkConfig
        );
        HydraSDKConfigProviderRemote.register(this, HydraSdk.callbackHandler);

        // A null result from loadSettings falls back to the locally built client info and config,
        // with no notification config.
        if (settingsProvider != null) {
            HydraSdk.init(this, settingsProvider.clientInfo, settingsProvider.notificationConfig, settingsProvider.config);
        } else {
            HydraSdk.init(this, clientInfo, null, sdkConfig);
        }
    }

    public static FastVpnApplication instance;
}
