// Stand-in for Firebase Remote Config (not served by any registry here).
package d.e.b.j;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import d.e.b.j.a.ConfigCache;
import d.e.b.j.a.h_2;
import d.e.b.j.a.m;

/**
 * Remote config whose values come from the XML defaults (a(int) reads
 * <defaultsMap><entry><key/><value/></entry> from an XML resource of the FirebaseApp's context).
 * There is no remote server, so a fetch succeeds without values: the fetched cache (d_4) stays
 * empty and lookups (h) fall through the activated cache (e) to the defaults.
 */
public class f_2 {
    private static f_2 instance;

    public final ConfigCache d_4 = new ConfigCache();
    public final ConfigCache e = new ConfigCache();
    public final Executor c = Runnable::run;
    public final m h = new m(e, new ConfigCache());

    public static synchronized f_2 b() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public void a(int xmlRes) {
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
        h.b.b(new h_2(values));
    }

    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    /**
     * Whether fetched values differ from the active ones.
     */
    public static boolean a(h_2 fetched, h_2 active) {
        return active == null || !fetched.values.equals(active.values);
    }

    /**
     * After fetched values are activated, the fetched cache is emptied.
     */
    public static boolean a(f_2 config, h_2 activated) {
        config.d_4.clear();
        return true;
    }
}
