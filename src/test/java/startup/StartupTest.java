/*
 * Robolectric tests of FastVpnApplication's start-up work. One test covers the device id it
 * derives and keeps in AppPrefsAds. The others cover the foreground and background messages it
 * logs under the tag FastVpnApplication as activities start and stop. Activities are driven
 * through ActivityController lifecycle steps, and appLogs reads back the logged messages in order.
 */
package startup;

import android.app.Activity;
import android.app.Dialog;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.vpn.ui.DisconnectDialogManager;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.activity.update.UpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Preference key under which the application keeps its device id.
     */
    private static final String DEVICE_ID = "4D6561737572656D656E7420576F72";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        AppTestSupport.backend();
    }

    @Test
    public void deviceIdDerivedOnceAndKept() {
        FastVpnApplication app = (FastVpnApplication) RuntimeEnvironment.getApplication();
        String derived = AppPrefsAds.getString(DEVICE_ID, "");
        assertTrue(derived, derived.matches("[0-9a-f]{40}"));

        AppPrefsAds.putString(DEVICE_ID, "kept");
        // A non-empty stored id survives another onCreate untouched.
        app.onCreate();
        assertEquals("kept", AppPrefsAds.getString(DEVICE_ID, ""));

        AppPrefsAds.putString(DEVICE_ID, "");
        // An empty id is derived again, and the result equals the first one, so derivation gives
        // the same id on each run in this environment.
        app.onCreate();
        assertEquals(derived, AppPrefsAds.getString(DEVICE_ID, ""));
    }

    @Test
    public void backgroundLoggedAndDisconnectDialogDismissedWhenLastActivityStops() {
        ActivityController<UpdateActivity> first = Robolectric.buildActivity(UpdateActivity.class).setup();
        ActivityController<UpdateActivity> second = Robolectric.buildActivity(UpdateActivity.class).setup();
        // Two started activities give only one foreground message, so the app logs on the first
        // start and not once per activity.
        assertEquals(List.of("App enters foreground"), appLogs());

        Activity activity = second.get();
        DisconnectDialogManager manager = DisconnectDialogManager.getInstance(activity);
        // A dialog shown through the manager, which must stay up while any activity is still
        // started.
        Dialog dialog = manager.show(activity, null);
        assertTrue(dialog.isShowing());

        // One of two activities stops: still in the foreground.
        first.pause().stop();
        assertEquals(1, appLogs().size());
        assertTrue(dialog.isShowing());

        // The stop of the last started activity is what logs background, dismisses the dialog and
        // clears the manager's instance.
        second.pause().stop();
        assertEquals(List.of("App enters foreground", "App enters background"), appLogs());
        assertFalse(dialog.isShowing());
        assertNull(DisconnectDialogManager.instance);

        // Starting again after going to the background logs a new foreground message, the third in
        // the list.
        second.start();
        assertEquals("App enters foreground", appLogs().get(2));
    }

    @Test
    public void configurationChangeIsNoBackground() {
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class).setup();
        // recreate stops and destroys the activity and starts a new one. The app must not treat
        // this as leaving the foreground, so no background message appears until the real stop.
        controller.recreate();
        assertEquals(List.of("App enters foreground"), appLogs());
        controller.pause().stop();
        assertEquals(List.of("App enters foreground", "App enters background"), appLogs());
    }

    /**
     * Collects the messages logged with the tag FastVpnApplication, in the order they were logged.
     */
    private static List<String> appLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FastVpnApplication")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
