/*
 * Helpers for Robolectric tests of the home screen: they click a view by id, read what the
 * activity started, and find or answer the newest alert dialog by its title. Every helper that
 * clicks then drains the main looper, so work the click posted has run before the test checks
 * anything. The two readers empty the shadow's queues as they go, so each call only sees starts
 * made since the previous call.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps on a screen shared by the home tests: taps, dialogs, and what the screen started. */
final class Screen {
    private Screen() {
    }

    /**
     * The idle lets handlers that the click posted run before the caller makes its assertions.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The last activity started since the previous call, or null. */
    static Intent lastStarted(Activity activity) {
        Intent last = shadowOf(activity).getNextStartedActivity();
        // Clearing the queue stops an older start from showing up in the next call.
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }

    /** The last service started or bound since the previous call, or null. */
    static Intent lastService(Activity activity) {
        Intent last = null;
        // The loop drains the whole queue and keeps the final intent it returns. On an empty queue
        // it returns null, and afterwards the queue is always empty.
        for (Intent next; (next = shadowOf(activity).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns false when there is no dialog, when the dialog is not an AlertDialog, when it is
     * hidden, or when its title differs. A null title becomes the string "null" through
     * String.valueOf.
     */
    static boolean isShowing(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
    }

    static void answer(String title, int button) {
        // The dialog is checked first, so a missing dialog fails with its title in the message
        // instead of a cast or null error.
        assertTrue("no dialog " + title, isShowing(title));
        latestAlert().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
