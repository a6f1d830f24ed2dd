/*
 * Robolectric tests of UpdateActivity and of the screens that send users to it, driven by the
 * settings JSON the splash keeps in PREF_APP_SETTING. Each test writes settings through
 * settings(), which also makes ItemAppSetting read them afresh. It then builds an activity and
 * checks its views, the intents it started and whether it finishes. The home screen's counter
 * PREF_NUMBER_SHOW_UPDATE is set by hand to check on which launches home opens the update screen.
 */
package startup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.prefs.ads.utils.AppPrefsAds;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.ReconnectActivity;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        AppTestSupport.backend();
    }

    @Test
    public void updateShowsMessageOpensStoreAndAsksLater() {
        // Only the given fields are stored. The message fills tvMsg, and the androidMarket value
        // becomes the package id in the store link.
        settings("\"androidMsgUpdate\":\"Version 31 is out\",\"androidMarket\":\"com.example.next\"");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals("Version 31 is out", ((TextView) update.findViewById(R.id.tvMsg)).getText().toString());

        update.findViewById(R.id.tvUpdate).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.next", store.getDataString());
        assertFalse(update.isFinishing());

        update.findViewById(R.id.tvAskMeLater).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void forcedUpdateHidesAskLaterAndIgnoresBack() {
        // The test expects 31 to force the update and 30 not to.
        settings("\"androidForceUpdate\":31");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals(View.GONE, update.findViewById(R.id.tvAskMeLater).getVisibility());
        // When the update is forced, back is ignored and the screen stays.
        update.onBackPressed();
        assertFalse(update.isFinishing());
        // Screens built on ForceUpdateActivity open the update screen at once.
        Activity reconnect = Robolectric.buildActivity(ReconnectActivity.class).setup().get();
        assertEquals(UpdateActivity.class.getName(), shadowOf(reconnect).getNextStartedActivity().getComponent().getClassName());

        // At 30 the update is optional: ask-later shows and back finishes the screen.
        settings("\"androidForceUpdate\":30");
        update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tvAskMeLater).getVisibility());
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }

    @Test
    public void homeOpensUpdateOnEveryFifthLaunchAboveVersion30() {
        settings("\"androidVersion\":31");
        // Each launch adds one to the counter, so 4 becomes 7 after three launches. Only the
        // second launch, the one that starts from 5, opens the update screen.
        AppPrefsAds.putInt("PREF_NUMBER_SHOW_UPDATE", 4);
        assertFalse(launchHomeOpensUpdate());
        assertTrue(launchHomeOpensUpdate());
        assertFalse(launchHomeOpensUpdate());
        assertEquals(7, AppPrefsAds.getInt("PREF_NUMBER_SHOW_UPDATE", 0));

        // With androidVersion 30 no update opens and the counter stays at 5, so it only moves when
        // the version is above 30.
        settings("\"androidVersion\":30");
        AppPrefsAds.putInt("PREF_NUMBER_SHOW_UPDATE", 5);
        assertFalse(launchHomeOpensUpdate());
        assertEquals(5, AppPrefsAds.getInt("PREF_NUMBER_SHOW_UPDATE", 0));
    }

    private static boolean launchHomeOpensUpdate() {
        // Takes every intent the home screen started, so none is left over for a later check, and
        // reports whether any of them was the update screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean opened = false;
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened |= UpdateActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return opened;
    }

    /** Stores the given settings as the splash does and drops the cached instance. */
    private static void settings(String fields) {
        // Dropping the cached values makes ItemAppSetting parse this string again instead of
        // keeping the settings from an earlier call.
        AppPrefsAds.putString("PREF_APP_SETTING", "{" + fields + "}");
        ItemAppSetting.resetValues();
    }
}
