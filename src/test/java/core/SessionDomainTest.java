/*
 * Robolectric tests of the domain list and the session posts against the test backend. The first
 * test seeds a cached list that holds only a failing domain. It waits for home to replace that
 * list with the fetched one, connects twice, and checks each session is posted once and the last
 * one stored. It then starts a splash whose last domain fails and checks that it reaches
 * MainActivity through the cached list. The second test runs the domain fetch by hand against a
 * failing domain and a wrong path, and checks the cached list is left alone.
 */
package core;

import android.content.Intent;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.server.callback.ServerPresenter;
import app.services.RepositoryHolder;
import backend.BackendStandIn;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemResponseDomain;
import com.fast.vpn.model.ServerModel;
import com.fast.vpn.model.SessionModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionDomainTest {
    /**
     * Used as a domain whose requests fail.
     */
    private static final String CLOSED = "http://127.0.0.1:9";
    /**
     * A cached list in the JSON shape ItemResponseDomain parses, holding only CLOSED.
     */
    private static final String CLOSED_LIST = "{\"data\":[{\"domain\":\"" + CLOSED + "\"}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
    }

    // Home caches the backend's domain list and saves each connect's session; the next splash, whose last domain
    // fails, gets through on the cached list.
    @Test
    public void sessionsSavedAndDomainListCarriesNextSplash() {
        // Seeding with CLOSED_LIST lets the wait below end exactly when home writes a different
        // list.
        AppPrefsAds.putString("PREF_LIST_DOMAIN", CLOSED_LIST);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idleUntil(() -> !AppPrefsAds.getString("PREF_LIST_DOMAIN", "").equals(CLOSED_LIST));
        ItemResponseDomain cached = new Gson().fromJson(AppPrefsAds.getString("PREF_LIST_DOMAIN", ""), ItemResponseDomain.class);
        assertEquals(1, cached.getData().size());
        // The fetched list holds one entry, the backend's own url.
        assertEquals(backend.url(), cached.getData().get(0).getDomain());

        String first = connect("127.0.0.2", "de");
        AppTestSupport.idleUntil(() -> sessions(first) == 1);
        String second = connect("127.0.0.4", "nl");
        // Each connect gets its own session id.
        assertNotEquals(first, second);
        AppTestSupport.idleUntil(() -> sessions(second) == 1);
        // The stored last session matches the second connect, not the first.
        SessionModel last = new Gson().fromJson(AppPrefsAds.getString("PREF_LAST_SESSION", ""), SessionModel.class);
        assertEquals(second, last.getSessionId());
        assertEquals("127.0.0.4", last.getServerIp());
        assertEquals("nl", last.getServerLocation());

        // The splash starts from the failing domain, so reaching MainActivity shows it moved on to
        // the cached list. The domain it settled on replaces PREF_DOMAIN_LAST.
        AppPrefsAds.putString("PREF_DOMAIN_LAST", CLOSED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url(), AppPrefsAds.getString("PREF_DOMAIN_LAST", ""));
    }

    // A failed fetch or a non-200 answer keeps the cached list.
    @Test
    public void domainListKeptWhenFetchFails() {
        // First a domain that cannot be reached, then the backend under a prefix it has no route
        // for, which answers but not with 200.
        for (String domain : new String[]{CLOSED, backend.url() + "/missing/"}) {
            AppPrefsAds.putString("PREF_LIST_DOMAIN", CLOSED_LIST);
            AppPrefsAds.putString("PREF_DOMAIN_LAST", domain);
            // BaseService is rebuilt after each change of last domain so that loadDomains sends
            // its request there.
            BaseService.reinitialize();
            new ServerPresenter(() -> true).loadDomains();
            // A kept list writes nothing, so there is no preference change to wait for; waiting
            // until no OkHttp call is running ensures the fetch has ended.
            Dispatcher dispatcher = BaseService.getInstance().httpClient.dispatcher();
            AppTestSupport.idleUntil(() -> dispatcher.runningCallsCount() == 0);
            assertEquals(CLOSED_LIST, AppPrefsAds.getString("PREF_LIST_DOMAIN", ""));
        }
        // Only the second domain reached the backend, once, at the prefixed domains path.
        assertEquals(1, backend.recorded("/missing/api/domains").size());
    }

    private static String connect(String ip, String countryCode) {
        ServerModel server = new ServerModel();
        server.setIp(ip);
        server.setCountryCode(countryCode);
        RepositoryHolder.getInstance().onConnecting(server);
        RepositoryHolder.getInstance().onConnected();
        // The id is read after onConnected, once the connect has completed.
        return RepositoryHolder.getInstance().connectionInfo.getSessionId();
    }

    private long sessions(String sessionId) {
        // Counts recorded session posts carrying this id, so a duplicate post shows as 2.
        return backend.recorded("/api/session").stream().map(JsonElement::getAsJsonObject)
                .filter(s -> s.has("sessionId") && s.get("sessionId").getAsString().equals(sessionId)).count();
    }
}
