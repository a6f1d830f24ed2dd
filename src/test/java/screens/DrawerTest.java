/*
 * Robolectric tests of the home screen's navigation drawer. Each item is tapped by its visible
 * title, and the test checks what the tap causes. Four items open WebActivity with a title and a
 * page URL. Home only closes the drawer, and Feedback closes it and shows a rating dialog. Share,
 * Rate and Contact send intents out of the app. pick() clears the started-activity queue first, so
 * the next read sees only the start caused by that tap.
 */
package screens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.web.WebActivity;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.prefs.ads.utils.AppPrefsAds;
import support.AppTestSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        main = Screens.startMain();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    /** Opens the drawer and taps the item showing title. */
    private void pick(String title) {
        Screens.openDrawer(main);
        // Opening the drawer could leave starts in the queue, and clearing it keeps them from
        // being read as the item's result.
        shadowOf(main).clearNextStartedActivities();
        Screens.tap(main.findViewById(R.id.nav_view), title);
    }

    @Test
    public void webPagesOpenWithItemTitleAndUrl() {
        String[][] pages = {{"Privacy Policy", "vpn_privacy.html"}, {"Terms of Use", "vpn_term.html"},
                {"License", "vpn_license.html"}, {"FAQ", "vpn_faq.html"}};
        // The variable keeps the intent from the final pass (FAQ), and that intent then builds the
        // real page screen below.
        Intent intent = null;
        for (String[] page : pages) {
            pick(page[0]);
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[0], intent.getStringExtra("TITLE"));
            assertEquals("https://service.example/" + page[1], intent.getStringExtra("URL"));
        }
        // The page screen shows the title and loads the URL it was given.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("FAQ", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://service.example/vpn_faq.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void homeClosesDrawerAndFeedbackOpensDialog() {
        pick("Home");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Home starts no activity; it only closes the drawer.
        assertNull(shadowOf(main).getNextStartedActivity());

        pick("Feedback");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you satisfied with the connection?",
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void shareRateAndContactLeaveTheApp() {
        pick("Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));

        pick("Rate");
        // Rate starts nothing by itself. The market link is only opened after the positive button
        // of its dialog is clicked.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the click run, including the start of the market intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Accepting the rate dialog also sets the PREF_RATEME flag.
        assertTrue(AppPrefsAds.getBoolean("PREF_RATEME", false));

        pick("Contact");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual mail intent in EXTRA_INTENT, so the type, address and
        // subject are read from that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@service.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Request ["));
    }
}
