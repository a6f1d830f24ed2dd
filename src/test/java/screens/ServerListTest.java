package screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.model.ServerModel;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.common.prefs.ads.utils.AppPrefsAds;
import backend.BackendStandIn;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
    }

    private static ServerActivity open(Intent intent) {
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        // A hidden spinner marks the end of loading. Both success and failure reach that state in
        // these tests.
        AppTestSupport.idleUntil(() -> servers.findViewById(R.id.progressLoading).getVisibility() == View.GONE);
        return servers;
    }

    private static ServerActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class));
    }

    /** The rows the page shows. */
    private static List<String> rows(View page) {
        return Screens.texts(page.findViewById(R.id.recyclerViewServer));
    }

    /** The view of tab index in the pager. */
    private static View page(ServerActivity servers, int index) {
        // Index 0 is the free page and 1 is the premium page, in the order the tests use.
        return ((ViewGroup) servers.findViewById(R.id.viewPager)).getChildAt(index);
    }

    private static void search(View page, String text) {
        ((EditText) page.findViewById(R.id.edtSearch)).setText(text);
    }

    @Test
    public void chosenServerReturnsToHome() {
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.lnlServer).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        ServerActivity servers = open(request);

        assertEquals(List.of("FREE", "PREMIUM"), Screens.texts(servers.findViewById(R.id.tabMode)));
        View free = page(servers, 0);
        // One row per group: Berlin shares Germany's group with Frankfurt.
        assertEquals(List.of("Germany - Frankfurt", "Netherlands - Amsterdam"), rows(free));
        // The cached list stored in preferences holds every server, including premium Rotterdam,
        // which the free page does not show.
        assertTrue(AppPrefsAds.getString("LIST_SERVER", "").contains("Rotterdam"));

        // The connect card stays hidden until a row is chosen.
        assertEquals(View.GONE, free.findViewById(R.id.cardConnect).getVisibility());
        Screens.tap(free, "Netherlands - Amsterdam");
        assertEquals(View.VISIBLE, free.findViewById(R.id.cardConnect).getVisibility());
        // Connecting finishes the screen with RESULT_OK and the chosen server as a serializable
        // extra.
        free.findViewById(R.id.tvConnect).performClick();
        assertTrue(servers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(servers).getResultCode());
        Intent result = shadowOf(servers).getResultIntent();
        assertEquals("127.0.0.4", ((ServerModel) result.getSerializableExtra("ITEM_SERVER")).getIp());

        // Home shows the chosen server and asks the backend for its detail.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        // Handing the result back to home shows the chosen server's country at once; the detail
        // request runs in the background.
        assertEquals("Netherlands", ((TextView) main.findViewById(R.id.tvCountry)).getText().toString());
        // The detail request is asynchronous, so the test polls the backend's record until it
        // appears.
        AppTestSupport.idleUntil(() -> !backend.recorded("/api/server-detail").isEmpty());
    }

    @Test
    public void premiumTabAndSearchByCountry() {
        ServerActivity servers = open();
        View free = page(servers, 0);
        View premium = page(servers, 1);
        // Tabs are tapped by their labels, the same way as rows.
        Screens.tap(servers.findViewById(R.id.tabMode), "PREMIUM");
        assertEquals(View.VISIBLE, premium.getVisibility());
        assertEquals(View.GONE, free.getVisibility());
        assertEquals(List.of("Japan - Tokyo", "Netherlands - Rotterdam"), rows(premium));

        // The search ignores surrounding spaces and case: " NETH " matches "Netherlands -
        // Amsterdam" and drops Germany.
        search(free, " NETH ");
        assertEquals(List.of("Netherlands - Amsterdam"), rows(free));
        // An empty search brings back the full free list.
        search(free, "");
        assertEquals(List.of("Germany - Frankfurt", "Netherlands - Amsterdam"), rows(free));
        search(premium, "neth");
        assertEquals(List.of("Netherlands - Rotterdam"), rows(premium));

        // Without pro a premium server opens the premium screen and selects nothing.
        Screens.tap(premium, "Netherlands - Rotterdam");
        assertEquals(PremiumActivity.class.getName(), shadowOf(servers).getNextStartedActivity().getComponent().getClassName());
        // The premium row selected nothing, so the connect card stays hidden.
        assertEquals(View.GONE, premium.findViewById(R.id.cardConnect).getVisibility());
    }

    @Test
    public void cachedListWhenServerFails() {
        AppPrefsAds.putString("LIST_SERVER", "{\"data\":[{\"ip\":\"127.0.0.7\",\"countryName\":\"Canada\",\"city\":\"\","
                + "\"group\":\"Canada\",\"premium\":false}]}");
        // A closed port, then an answer that is not 200.
        for (String domain : new String[]{"http://127.0.0.1:9", backend.url() + "/missing/"}) {
            AppTestSupport.resetApp();
            // Each failure case points the app at its own failing domain after a fresh reset.
            AppPrefsAds.putString("PREF_DOMAIN_LAST", domain);
            ServerActivity servers = open();
            // The cached server has an empty city, so its row shows just "Canada" with no " - "
            // part.
            assertEquals(List.of("Canada"), rows(page(servers, 0)));
            // With a cached list to fall back on, no Retry dialog is shown.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void retryDialogWhenNothingCached() {
        for (String domain : new String[]{backend.url() + "/missing/", "http://127.0.0.1:9"}) {
            // Resetting the dialog record makes the latest dialog belong to this pass of the loop.
            ShadowDialog.reset();
            AppTestSupport.resetApp();
            AppPrefsAds.putString("PREF_DOMAIN_LAST", domain);
            ServerActivity servers = open();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Retry?", shadowOf(dialog).getTitle().toString());
            // With nothing loaded, no tabs are built.
            assertTrue(Screens.texts(servers.findViewById(R.id.tabMode)).isEmpty());

            // OK asks again; Cancel restarts from the splash screen.
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            // OK starts another attempt that fails again, and the test waits until its new Retry
            // dialog replaces the first one.
            AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
            // Idling runs the work that Cancel posted, which finishes the screen and starts the
            // splash.
            ShadowLooper.idleMainLooper();
            assertTrue(servers.isFinishing());
            Intent splash = shadowOf(servers).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // The splash is started as a new task.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
