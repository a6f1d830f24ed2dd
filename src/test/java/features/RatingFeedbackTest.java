/*
 * Drives MainActivity under Robolectric to check two things: when the store-rating prompt opens on
 * launch, and how the disconnect rating dialog and the drawer feedback dialog collect a rating,
 * reason and comment and post them to the backend recorder. Each test starts from
 * AppTestSupport.resetApp and an emptied backend.recorded, so preference counters and recorded
 * bodies begin blank. The helpers launchPrompts, disconnect and rate act as the user does and
 * report what appeared. Posts happen after the dialog closes, so bodies are read only after
 * idleUntil sees them recorded.
 */
package features;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.fast.vpn.activity.home.MainActivity;
import com.google.gson.JsonObject;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.prefs.ads.utils.AppPrefsAds;
import backend.BackendStandIn;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingFeedbackTest {
    /**
     * Stored as PREF_LAST_SESSION before a test wants the rating dialog, because a disconnect with
     * no stored session shows none. Its sessionId and serverIp come back unchanged in the posted
     * bodies.
     */
    private static final String LAST_SESSION = "{\"sessionId\":\"s-1\",\"serverIp\":\"127.0.0.2\",\"serverLocation\":\"de\",\"type\":1}";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        // Emptied so that get(0) in a test reads the body that test caused, not one left over from
        // reset or setup.
        backend.recorded.clear();
    }

    @Test
    public void ratePromptOnSecondLaunchAndEverySixth() {
        // Each call builds a fresh MainActivity, so the calls form a launch sequence: no prompt,
        // prompt, no prompt.
        assertFalse(launchPrompts());
        assertTrue(launchPrompts());
        assertFalse(launchPrompts());
        // Forcing the stored count to 6 makes the next launch prompt and the one after not, which
        // pins the repeat point of the cycle.
        AppPrefsAds.putInt("PREF_RATINGBAR_COUNT", 6);
        assertTrue(launchPrompts());
        assertFalse(launchPrompts());
        // Once rated, neither the prompt nor the count goes on.
        AppPrefsAds.putInt("PREF_RATINGBAR_COUNT", 12);
        AppPrefsAds.putBoolean("PREF_RATEME", true);
        assertFalse(launchPrompts());
        // The count is still 12 after a launch with PREF_RATEME set, which proves the launch left
        // it untouched.
        assertEquals(12, AppPrefsAds.getInt("PREF_RATINGBAR_COUNT", 0));
    }

    /** Starts the home screen once and tells whether it asked for a store rating. */
    private boolean launchPrompts() {
        // ShadowDialog keeps every dialog ever shown, so only entries past this index belong to
        // the launch below; without it an earlier prompt would count again.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(before, shown.size())) {
            // Every newly shown dialog is cast to android.app.AlertDialog to read its title, which
            // is a CharSequence, so contentEquals compares it as text.
            if ("Rate App".contentEquals(shadowOf((android.app.AlertDialog) dialog).getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void ratingAfterDisconnectSendsLastSession() {
        AppPrefsAds.putString("PREF_LAST_SESSION", LAST_SESSION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = disconnect(main);
        View report = dialog.findViewById(R.id.lnlReport);
        View send = dialog.findViewById(R.id.btnOK);
        EditText comment = dialog.findViewById(R.id.edtComment);
        // Before any star is touched, both the reason block and the OK button are hidden.
        assertEquals(View.GONE, report.getVisibility());
        assertEquals(View.GONE, send.getVisibility());

        // Below four stars a reason is needed before the buttons show.
        rate(dialog, 2);
        assertEquals(View.VISIBLE, report.getVisibility());
        assertEquals(View.GONE, send.getVisibility());
        // The fourth reason makes the comment box and OK appear, and it is sent as "reason": 4.
        dialog.findViewById(R.id.radio4).performClick();
        assertEquals(View.VISIBLE, comment.getVisibility());
        assertEquals(View.VISIBLE, send.getVisibility());
        comment.setText("video stalls");
        send.performClick();

        // OK closes the dialog at once, while the post lands later, hence the poll below.
        assertFalse(dialog.isShowing());
        AppTestSupport.idleUntil(() -> !backend.recorded("/api/last-experience").isEmpty());
        JsonObject sent = backend.recorded("/api/last-experience").get(0).getAsJsonObject();
        assertEquals("s-1", sent.get("sessionId").getAsString());
        assertEquals("127.0.0.2", sent.get("serverIp").getAsString());
        assertEquals(2.0f, sent.get("rating").getAsFloat(), 0f);
        assertEquals(4, sent.get("reason").getAsInt());
        assertEquals("video stalls", sent.get("reasonDetail").getAsString());
        // The default of true means this passes only if sending actually wrote false for the
        // opt-out.
        assertFalse(AppPrefsAds.getBoolean("PREF_DO_NOT_SHOW_EXPERIENCE", true));
    }

    @Test
    public void ratingDialogNeedsSessionAndHonoursDoNotShowOnSubmit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int shown = ShadowDialog.getShownDialogs().size();
        disconnect(main);
        // The count of shown dialogs is unchanged, so nothing opened.
        assertEquals("no stored session, no dialog", shown, ShadowDialog.getShownDialogs().size());

        AppPrefsAds.putString("PREF_LAST_SESSION", LAST_SESSION);
        // Four stars or more skip the reasons; cancel leaves the opt-out unsaved.
        Dialog dialog = disconnect(main);
        rate(dialog, 5);
        assertEquals(View.GONE, dialog.findViewById(R.id.lnlReport).getVisibility());
        // Ticked and then cancelled: with a default of false the assertion shows the tick was
        // never stored.
        dialog.findViewById(R.id.checkboxDoNotShow).performClick();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppPrefsAds.getBoolean("PREF_DO_NOT_SHOW_EXPERIENCE", false));

        dialog = disconnect(main);
        rate(dialog, 5);
        dialog.findViewById(R.id.checkboxDoNotShow).performClick();
        dialog.findViewById(R.id.btnOK).performClick();
        // OK with the box ticked thanks the user and stores the opt-out as true.
        assertEquals("Thank you for using our service", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefsAds.getBoolean("PREF_DO_NOT_SHOW_EXPERIENCE", false));

        shown = ShadowDialog.getShownDialogs().size();
        disconnect(main);
        // Once the opt-out is stored, a disconnect adds no dialog even with a session present.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void feedbackFromDrawerSendsFeedback() {
        AppPrefsAds.putString("PREF_LAST_SESSION", LAST_SESSION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer item is fed straight to the listener rather than tapped in an opened drawer.
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_feedback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reasons show from the start; there is no opt-out.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lnlReport).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.checkboxDoNotShow).getVisibility());
        dialog.findViewById(R.id.radio3).performClick();
        EditText comment = dialog.findViewById(R.id.edtComment);
        assertEquals("Please let us know what you can not access.", comment.getHint().toString());
        comment.setText("mail app");
        // With a reason picked, a low rating keeps the buttons.
        rate(dialog, 1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnOK).getVisibility());
        dialog.findViewById(R.id.btnOK).performClick();

        AppTestSupport.idleUntil(() -> !backend.recorded("/api/feedback").isEmpty());
        JsonObject sent = backend.recorded("/api/feedback").get(0).getAsJsonObject();
        assertEquals("s-1", sent.get("sessionId").getAsString());
        // Drawer feedback posts type -2 to /api/feedback, unlike the disconnect path, which posts
        // to /api/last-experience.
        assertEquals(-2, sent.get("type").getAsInt());
        assertEquals(3, sent.get("reason").getAsInt());
        assertEquals(1.0f, sent.get("rating").getAsFloat(), 0f);
        assertEquals("mail app", sent.get("reasonDetail").getAsString());
    }

    /** With the VPN up, taps the state button; the disconnect goes straight on (no dialog set). */
    private static Dialog disconnect(MainActivity main) {
        // With the status set to connected, the state button's tap is taken as a disconnect. The
        // returned dialog is simply the latest one, which may predate this tap, so callers that
        // expect none compare counts instead.
        VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
        main.homeFragment.imgState.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Touches the rating bar of dialog on the given star, as a user would. */
    private static void rate(Dialog dialog, int stars) {
        // Idling lets layout give the bar a width. At width 0 every star width is 0 and x would
        // fall at the left edge.
        ShadowLooper.idleMainLooper();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        // Splits the content width evenly. For example, width 500, no padding and 5 stars give 100
        // each, so stars 2 puts x at 150, the middle of the second star.
        float starWidth = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getNumStars();
        float x = bar.getPaddingLeft() + starWidth * (stars - 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, form a tap that RatingBar turns into a
        // rating. The final assertion checks the touch landed on the intended star.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertEquals(stars, bar.getRating(), 0f);
    }
}
