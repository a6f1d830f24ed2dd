/*
 * Robolectric tests that launch SplashActivity against a local backend and check which screen it
 * opens next and what it stores in AppPrefsAds. setUp clears the app's singletons and points
 * PREF_DOMAIN_LAST at the backend. A test then overwrites the domain preferences, the remote
 * config or the backend's data before it builds the activity, because the splash reads them as it
 * starts. The splash answers asynchronously, so every check goes through nextStarted, which pumps
 * the main looper until an intent appears and then consumes it. Requests the backend recorded for
 * /api/app-setting show which domains failed and whether a request was sent at all.
 */
package startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.common.prefs.ads.utils.AppPrefsAds;
import backend.BackendStandIn;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.MainActivityFree;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.update.UpdateActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Loopback URL the tests expect to refuse the connection:
     * failingDomainsAreReportedAndTheNextTried checks that the error log kept for it holds a
     * ConnectException.
     */
    private static final String CLOSED = "http://127.0.0.1:9";

    /**
     * One server serves every test of the run, so its recorded requests pile up. The tests
     * therefore read the last entry, or compare a count taken before with one taken after, rather
     * than relying on totals.
     */
    private BackendStandIn backend;

    /**
     * resetApp goes first so nothing from an earlier test remains. backend() then sets
     * PREF_DOMAIN_LAST to the backend, and a test may overwrite that before it builds the splash.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
    }

    @Test
    public void settingsStoredAndHomeOpened() {
        // setup() runs create, start and resume, but the settings request finishes later, so
        // nextStarted has to wait for the next screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The settings JSON from the backend is stored as text under PREF_APP_SETTING, so the
        // androidMarket value the backend serves must appear in it.
        assertTrue(AppPrefsAds.getString("PREF_APP_SETTING", "").contains("\"androidMarket\":\"com.ringi.ivpn\""));
    }

    @Test
    public void failingDomainsAreReportedAndTheNextTried() {
        // The last domain refuses the connection, the first listed one answers 404, the second is the backend.
        String missing = backend.url() + "/missing/";
        // The test expects this attempt order: PREF_DOMAIN_LAST first, then each PREF_LIST_DOMAIN
        // entry in list order. Here that is CLOSED, then missing, then the backend.
        AppPrefsAds.putString("PREF_DOMAIN_LAST", CLOSED);
        AppPrefsAds.putString("PREF_LIST_DOMAIN", domains(missing, backend.url()).toString());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // The last recorded settings request is the one that succeeded. Its listErrorDomain holds
        // each earlier failure in the order tried: CLOSED with a ConnectException log, then
        // missing with the HTTP status as text.
        List<JsonElement> asked = backend.recorded("/api/app-setting");
        JsonArray failed = asked.get(asked.size() - 1).getAsJsonObject().getAsJsonArray("listErrorDomain");
        assertEquals(2, failed.size());
        assertEquals(CLOSED, failed.get(0).getAsJsonObject().get("domain").getAsString());
        assertTrue(failed.get(0).getAsJsonObject().get("log").getAsString().contains("ConnectException"));
        assertEquals(missing, failed.get(1).getAsJsonObject().get("domain").getAsString());
        assertEquals("404", failed.get(1).getAsJsonObject().get("log").getAsString());
        // The domain that answered replaces the stored one, so the next launch tries it first.
        assertEquals(backend.url(), AppPrefsAds.getString("PREF_DOMAIN_LAST", ""));
    }

    @Test
    public void allDomainsFailingTriesRemoteConfigThenUpdate() {
        // The domain gets a path of its own on the backend, so PREF_DOMAIN_LAST shows afterwards
        // that this domain was asked.
        String fromConfig = backend.url() + "/from-config/";
        AppPrefsAds.putString("PREF_DOMAIN_LAST", CLOSED);
        AppPrefsAds.putString("PREF_LIST_DOMAIN", domains(CLOSED).toString());
        // Gives the remote config a "domain" value in the same {"data":[{"domain":...}]} shape as
        // PREF_LIST_DOMAIN. The finally block clears it so later tests in the run don't pick it
        // up.
        FirebaseRemoteConfig.getInstance().activatedConfigsCache.put(new ConfigContainer(Collections.singletonMap("domain", domains(fromConfig).toString())));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Even though the remote-config domain gets asked, the test expects the update screen
            // rather than home.
            assertEquals(UpdateActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
            // The remote-config domain was asked too.
            assertEquals(fromConfig, AppPrefsAds.getString("PREF_DOMAIN_LAST", ""));
            assertEquals(3, FastVpnApplication.instance.domainList.size());
        } finally {
            FirebaseRemoteConfig.getInstance().activatedConfigsCache.clear();
        }
    }

    @Test
    public void redirectOpensFreeHomeOnlyWhenVpnDownAndNotPro() {
        // Edits the backend's served data in place. The finally block puts 0 back because the same
        // backend serves the tests that follow.
        JsonObject setting = backend.data.getAsJsonObject("appSetting");
        setting.addProperty("redirectAnchor", 1);
        try {
            // Through a failed domain first, so the list's settings handler redirects too.
            AppPrefsAds.putString("PREF_DOMAIN_LAST", CLOSED);
            AppPrefsAds.putString("PREF_LIST_DOMAIN", domains(backend.url()).toString());
            // Two launches cover both routes. The first fails on CLOSED and succeeds through the
            // list, which stores the backend as PREF_DOMAIN_LAST. The second launch therefore goes
            // straight to the backend, and both must open the free home.
            assertEquals(MainActivityFree.class.getName(), launchSplash());
            assertEquals(MainActivityFree.class.getName(), launchSplash());

            // With the VPN connected the redirect is skipped and the normal home opens. resetApp
            // in the next setUp sets the level back to not connected.
            VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
            assertEquals(MainActivity.class.getName(), launchSplash());

            VpnStatus.setLevel(ConnectionStatus.LEVEL_NOTCONNECTED);
            // A pro user, as the billing helper leaves it after the store reports an owned plan.
            ItemBillingStatus.itemBillingStatus = new ItemBillingStatus();
            ItemBillingStatus.itemBillingStatus.setProVersion(true);
            // With the VPN down again, a pro user also gets the normal home. resetApp clears
            // itemBillingStatus before the next test.
            assertEquals(MainActivity.class.getName(), launchSplash());
        } finally {
            setting.addProperty("redirectAnchor", 0);
        }
    }

    @Test
    public void noNetworkDialogRetriesOrExits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows its dialog instead of asking the backend.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Count taken before the launch. It must be unchanged at the end, which shows no settings
        // request was sent while offline, not even through the retry.
        int asked = backend.recorded("/api/app-setting").size();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button retries: the splash starts itself again with FLAG_ACTIVITY_CLEAR_TOP
        // and finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = nextStarted(splash);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
        assertEquals(asked, backend.recorded("/api/app-setting").size());

        // A second splash, still offline. This time its negative button must exit.
        Activity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs posted work for one second of looper time before checking that the splash finished
        // without starting anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /** Starts the splash from the backend and returns the class name of the screen it opens. */
    private String launchSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextStarted(splash).getComponent().getClassName();
    }

    /**
     * Builds the JSON the app reads as a domain list. For example, domains("a", "b") gives
     * {"data":[{"domain":"a"},{"domain":"b"}]}; callers store its toString() text.
     */
    private static JsonObject domains(String... urls) {
        JsonArray list = new JsonArray();
        for (String url : urls) {
            JsonObject item = new JsonObject();
            item.addProperty("domain", url);
            list.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("data", list);
        return response;
    }

    /** Runs the main looper, advancing the clock, until the activity has started another one. */
    private static Intent nextStarted(Activity activity) {
        AppTestSupport.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
