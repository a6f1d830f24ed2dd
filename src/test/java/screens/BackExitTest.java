/*
 * Robolectric tests of the back key on the home screen. A first back press tries an interstitial
 * at once and shows an "Exit App" confirmation 500 ms later. The confirmation's negative button
 * keeps the app open and its positive button finishes it. When the drawer is open, back only
 * closes the drawer.
 */
package screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fast.vpn.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.services.AdManager;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackExitTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        main = Screens.startMain();
    }

    private void pressBack() {
        // A back press is sent as a down event followed by an up event, as the key produces.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTriesInterstitialThenExitConfirmationLeaves() {
        pressBack();
        // The interstitial is tried at once (its interval restarts), the confirmation 500 ms later.
        assertTrue(AdManager.instance.lastShownTime > 0);
        // At 499 ms the 500 ms delay has not yet passed, so there must be no dialog yet.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        // One more millisecond reaches 500 ms, so the delayed confirmation now shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", shadowOf(dialog).getTitle().toString());

        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());

        pressBack();
        // The second press needs the same 500 ms before its confirmation exists to be clicked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openDrawerClosesFirst() {
        DrawerLayout drawer = Screens.openDrawer(main);
        pressBack();
        // Waiting a full second, well past the 500 ms delay, shows that the missing dialog is not
        // just a matter of timing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }
}
