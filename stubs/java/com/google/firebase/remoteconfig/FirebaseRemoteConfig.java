// Stand-in for Firebase Remote Config (not served by any registry here).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Remote config whose values come from the XML defaults (setDefaults(int) reads
 * <defaultsMap><entry><key/><value/></entry> from an XML resource of the FirebaseApp's context).
 * There is no remote server, so a fetch succeeds without values: the fetched cache stays empty
 * and lookups (getHandler) fall through the activated cache to the defaults.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    /**
     * Runs each task inline on the calling thread; Firebase uses a background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigGetParameterHandler getHandler =
            new ConfigGetParameterHandler(activatedConfigsCache, new ConfigCacheClient());

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(int xmlRes) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().context.getResources().getXml(xmlRes)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("key".equals(tag)) {
                        key = "";
                    } else if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception ex) {
            Log.e("FirebaseRemoteConfig", "Could not read the defaults", ex);
        }
        getHandler.defaultConfigsCache.put(new ConfigContainer(values));
    }

    public Task<Boolean> fetch() {
        // Completes at once with false and contacts no server; Firebase's fetch gives a Task<Void>
        // that completes after a network call.
        return Tasks.forResult(false);
    }

    /**
     * Whether fetched values differ from the active ones.
     */
    public static boolean isFetchedFresh(ConfigContainer fetched, ConfigContainer active) {
        return active == null || !fetched.values.equals(active.values);
    }

    /**
     * After fetched values are activated, the fetched cache is emptied.
     */
    public static boolean updateContentsFromActivatedConfigs(FirebaseRemoteConfig config, ConfigContainer activated) {
        config.fetchedConfigsCache.clear();
        return true;
    }
}
