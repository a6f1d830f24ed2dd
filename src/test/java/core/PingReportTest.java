/*
 * Robolectric tests of the ping report that the app posts to the test backend's /api/ping. They
 * drive the connection callbacks on RepositoryHolder and wait for PingTimer's pings before and
 * after connecting. They then read back the recorded reports, matched by session id. Settings
 * reach the app in one of two ways: through the splash's fetch of the served appSetting object,
 * which the tests edit in place and restore after each test, or by settings(), which writes them
 * straight into preferences.
 */
package core;

import android.content.Intent;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.PingEndListener;
import app.services.PingStartListener;
import app.services.PingTimer;
import app.services.RepositoryHolder;
import backend.BackendStandIn;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.PingStateModel;
import com.fast.vpn.model.ServerModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Dispatcher;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PingReportTest {
    private BackendStandIn backend;
    /**
     * The backend's own appSetting object, so edits to it change what the splash fetches next.
     */
    private JsonObject served;
    /**
     * Taken before any test edits it; deepCopy keeps later addProperty calls on served from
     * reaching this copy.
     */
    private JsonObject original;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        served = backend.data.getAsJsonObject("appSetting");
        original = served.deepCopy();
    }

    @After
    public void restoreServedSettings() {
        // Only ping and pingAddress are put back, the two fields the tests change on served.
        served.add("ping", original.get("ping"));
        served.add("pingAddress", original.get("pingAddress"));
    }

    // The settings the splash fetches turn the ping report on; a connect then pings before and after and posts once.
    @Test
    public void connectPostsOnePingReportWithSessionId() {
        // A ping setting of 1 turns the report on, and the loopback address keeps every ping
        // inside the test machine.
        served.addProperty("ping", 1);
        served.addProperty("pingAddress", "127.0.0.1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash has started MainActivity and also stored PREF_IP_LOCAL, which the
        // report later carries as userIp.
        AppTestSupport.idleUntil(() -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())
                    && !AppPrefsAds.getString("PREF_IP_LOCAL", "").isEmpty();
        });

        // The server given here supplies the serverIp and serverLocation checked in the report
        // below.
        RepositoryHolder.getInstance().onConnecting(server("127.0.0.2", "de"));
        // The VPN comes up a few seconds later; the ping before it has ended by then.
        AppTestSupport.idleUntil(() -> json(PingTimer.getInstance().pingModel).has("before"));
        RepositoryHolder.getInstance().onConnected();
        // Read only after onConnected; it is the id the report must carry, and reports() filters
        // on it.
        String sessionId = RepositoryHolder.getInstance().connectionInfo.getSessionId();
        // Waits for exactly one report rather than any, so a duplicate post would also keep this
        // loop waiting.
        AppTestSupport.idleUntil(() -> reports(sessionId).size() == 1);

        JsonObject report = reports(sessionId).get(0);
        assertEquals("127.0.0.1", report.get("address").getAsString());
        assertEquals("127.0.0.2", report.get("serverIp").getAsString());
        assertEquals("de", report.get("serverLocation").getAsString());
        assertEquals("127.0.0.1", report.get("userIp").getAsString());
        assertEquals("CA", report.get("userLocation").getAsString());
        assertEquals(1, report.get("type").getAsInt());
        assertEquals(2, report.getAsJsonObject("before").get("packetTotal").getAsInt());
        assertEquals(2, report.getAsJsonObject("after").get("packetTotal").getAsInt());

        // A later disconnect sends nothing more.
        RepositoryHolder.getInstance().onConnectFailed();
        // The check here is that no second report arrives, so there is no condition to wait for;
        // waiting until OkHttp has no running calls ensures any post started by the disconnect has
        // finished first.
        Dispatcher dispatcher = BaseService.getInstance().httpClient.dispatcher();
        AppTestSupport.idleUntil(() -> dispatcher.runningCallsCount() == 0);
        assertEquals(1, reports(sessionId).size());
    }

    // Pings run only when the setting is exactly 1.
    @Test
    public void noPingsUnlessSettingIsOne() {
        // Values on either side of 1; both must leave the timers unset.
        for (int ping : new int[]{0, 2}) {
            settings(ping);
            RepositoryHolder.getInstance().onConnecting(server("127.0.0.2", "de"));
            RepositoryHolder.getInstance().onConnected();
            // Neither ping timer is created, so the pings never started for either setting.
            assertNull(PingTimer.getInstance().startPing);
            assertNull(PingTimer.getInstance().endPing);
        }
    }

    // A disconnect during the ping after connecting sends the figures so far, once; a later connect's figures are
    // its own.
    @Test
    public void disconnectSendsFiguresSoFarOnce() {
        // Stored settings ask for one packet before and two after, with a minute before the after
        // ping.
        settings(1);
        PingTimer timer = PingTimer.getInstance();
        // The before ping is completed by hand; the report later shows its average as 5.
        new PingStartListener(timer).onFinished(new PingStats(null, 1, 0, 5, 5, 5));
        // No connect has run in this test, so the session id is set directly on the model the
        // report is built from.
        timer.pingModel.setSessionId("stopped-session");
        // Feeds the after ping's results one by one, as a running ping would: 40 ms, a lost packet
        // timed at 1.0 s, then 60 ms.
        PingEndListener after = new PingEndListener(timer, new PingStateModel());
        after.onResult(new PingResult(null, true, 0.040f, "40 ms"));
        after.onResult(new PingResult(null, false, 1.0f, "lost"));
        after.onResult(new PingResult(null, true, 0.060f, "60 ms"));
        // The disconnect comes before the after ping's onFinished, so the report must be built
        // from the three results already seen.
        RepositoryHolder.getInstance().onConnectFailed();
        // This late finish must not post again; the final assertion of the test checks that
        // stopped-session still has one report.
        after.onFinished(new PingStats(null, 3, 1, 50, 40, 60));
        AppTestSupport.idleUntil(() -> reports("stopped-session").size() == 1);
        JsonObject report = reports("stopped-session").get(0);
        // No splash ran in this test, and the report carries an empty userIp.
        assertEquals("", report.get("userIp").getAsString());
        assertEquals(5, report.getAsJsonObject("before").get("avgTime").getAsInt());
        JsonObject figures = report.getAsJsonObject("after");
        assertEquals(3, figures.get("packetTotal").getAsInt());
        assertEquals(1, figures.get("packetLost").getAsInt());
        assertEquals(40, figures.get("minTime").getAsInt());
        assertEquals(60, figures.get("maxTime").getAsInt());
        // The figures come from the results, not from the PingStats passed to onFinished. Min and
        // max skip the lost packet (40 and 60). The average includes its 1.0 s as 1000 ms: (40 +
        // 1000 + 60) / 3 = 366 in integer division.
        assertEquals(1100 / 3, figures.get("avgTime").getAsInt());

        // A fresh connect: wait for its before ping, connect, then wait until its after ping has
        // produced figures.
        RepositoryHolder.getInstance().onConnecting(server("127.0.0.2", "de"));
        AppTestSupport.idleUntil(() -> json(timer.pingModel).has("before"));
        RepositoryHolder.getInstance().onConnected();
        String sessionId = RepositoryHolder.getInstance().connectionInfo.getSessionId();
        AppTestSupport.idleUntil(() -> json(timer.pingModel).has("after"));
        // Disconnecting during this after ping again sends the figures gathered so far.
        RepositoryHolder.getInstance().onConnectFailed();
        AppTestSupport.idleUntil(() -> reports(sessionId).size() == 1);
        figures = reports(sessionId).get(0).getAsJsonObject("after");
        assertEquals(1, figures.get("packetTotal").getAsInt());
        // With one packet in, its time is both the maximum and the average.
        assertEquals(figures.get("maxTime").getAsLong(), figures.get("avgTime").getAsLong());
        // The second connect did not post the earlier session's figures again.
        assertEquals(1, reports("stopped-session").size());
    }

    /** The settings as the splash stores them: one ping before, the second ping after a minute. */
    private static void settings(int ping) {
        AppPrefsAds.putString("PREF_APP_SETTING", "{\"ping\":" + ping + ",\"pingAddress\":\"127.0.0.1\","
                + "\"beforePacketTotal\":1,\"afterPacketTotal\":2,\"afterPingInterval\":60000}");
        ItemAppSetting.resetValues();
    }

    /**
     * Keeps only recorded bodies that have a sessionId equal to the one given; bodies without the
     * field are skipped.
     */
    private List<JsonObject> reports(String sessionId) {
        return backend.recorded("/api/ping").stream().map(JsonElement::getAsJsonObject)
                .filter(r -> r.has("sessionId") && r.get("sessionId").getAsString().equals(sessionId))
                .collect(Collectors.toList());
    }

    /**
     * A null model gives an empty object, so has() checks in the wait loops are false rather than
     * throwing while pingModel is still unset.
     */
    private static JsonObject json(Object model) {
        return model == null ? new JsonObject() : new Gson().toJsonTree(model).getAsJsonObject();
    }

    /**
     * Only ip and country code are set, the two fields the report's serverIp and serverLocation
     * are checked against.
     */
    private static ServerModel server(String ip, String countryCode) {
        ServerModel server = new ServerModel();
        server.setIp(ip);
        server.setCountryCode(countryCode);
        return server;
    }
}
