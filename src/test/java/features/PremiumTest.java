/*
 * Robolectric tests of the premium screen and of how pro status comes from stored billing flags.
 * Billing is unavailable in these tests, so every purchase is refused and every restore finds
 * nothing. The tests check the messages shown and that nothing is recorded as paid. Store answers
 * are fed by hand through BillingStatusUtils' inventory listener; they write the plan flags and
 * the one shared start time that ItemBillingStatus reads. ItemBillingStatus.release follows each
 * change to the stored flags, so the next getInstance builds its status from them.
 */
package features;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.premium.PremiumView;
import com.fast.vpn.activity.premium.util.BillingStatusUtils;
import com.fast.vpn.activity.premium.util.IabBroadcastReceiver;
import com.fast.vpn.activity.premium.util.IabResult;
import com.fast.vpn.activity.premium.util.Inventory;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.premium.util.Purchase;
import com.fast.vpn.activity.server.ServerActivity;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.prefs.ads.utils.AppPrefsAds;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Used to send broadcasts and to read which activity was started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.resetApp();
    }

    @Test
    public void plansShownAndPurchaseAndRestoreStayUnpaid() {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Rows and skus are matched by index.
        int[] rows = {R.id.lnlLifeTime, R.id.lnlMonthly, R.id.lnl3Months, R.id.lnl6Month, R.id.lnl1years};
        // Each plan buys the sku BillingStatusUtils reads back; the stand-in store refuses it.
        String[] skus = {"life_time", "one_month", "three_months", "six_months", "one_year"};
        for (int i = 0; i < rows.length; i++) {
            View row = screen.findViewById(rows[i]);
            assertTrue(row.isShown());
            row.performClick();
            // Each refusal names the sku of the row tapped.
            assertEquals("Billing unavailable: no store to buy " + skus[i] + " from.", ShadowToast.getTextOfLatestToast());
        }
        screen.findViewById(R.id.tvRestore).performClick();
        // The restore answer is posted to the main looper, so the toast appears only after idling
        // it.
        ShadowLooper.idleMainLooper();
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast());
        assertFalse(ItemBillingStatus.getInstance(screen).isProVersion());
        assertFalse(AppPrefsAds.getBoolean("PREF_BILLING_LIFETIME", false));
        // Failed purchases and restores leave the screen open; only the close button finishes it.
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.imgClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeBroadcastRestoresAgainWhileScreenIsOpen() {
        ActivityController<PremiumActivity> screen = Robolectric.buildActivity(PremiumActivity.class).setup();
        // A store broadcast makes the open screen restore again.
        app.sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast());
        assertFalse(ItemBillingStatus.getInstance(app).isProVersion());

        screen.destroy();
        // Clears earlier toasts so the count covers only the broadcast sent after destroy.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        ShadowLooper.idleMainLooper();
        // After destroy the broadcast produces no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void proStatusFollowsStoredPlanWindows() {
        // With no plan stored, the user is not pro.
        assertFalse(proWith(null, 0));
        // Lifetime has no window; each term counts seconds from the one shared start time.
        assertTrue(proWith("PREF_BILLING_LIFETIME", 1_000_000_000L));
        String[] plans = {"PREF_BILLING_MONTHLY", "PREF_BILLING_3MONTHS", "PREF_BILLING_6MONTHS", "PREF_BILLING_1YEARS"};
        long[] windows = {5 * 60, 86400L * 92, 86400L * 184, 86400L * 368};
        for (int i = 0; i < plans.length; i++) {
            // Each term is pro one second before its window ends and not at the end. For example,
            // monthly is 5 * 60 = 300 seconds: 299 elapsed is pro and 300 is not.
            assertTrue(plans[i], proWith(plans[i], windows[i] - 1));
            assertFalse(plans[i], proWith(plans[i], windows[i]));
        }
        // The store answers (unpaid) after the local windows and overrides them.
        assertTrue(proWith("PREF_BILLING_1YEARS", 10));
        ShadowLooper.idleMainLooper();
        // Idling runs the store's unpaid answer, which replaces the local one-year window.
        assertFalse(ItemBillingStatus.getInstance(app).isProVersion());
    }

    /** Pro status from a fresh ItemBillingStatus with only plan stored, started elapsed seconds ago. */
    private boolean proWith(String plan, long elapsed) {
        // Start right after a second turns so the code reads the same second as the start below.
        while (System.currentTimeMillis() % 1000 > 200) {
            // Spins until at most 200 ms into the current second, leaving about 800 ms for the
            // writes and the check below to read the same second.
            Thread.yield();
        }
        for (String key : new String[]{"PREF_BILLING_LIFETIME", "PREF_BILLING_MONTHLY", "PREF_BILLING_3MONTHS",
                "PREF_BILLING_6MONTHS", "PREF_BILLING_1YEARS"}) {
            // Exactly the given plan is set true and the others false; a null plan clears them
            // all.
            AppPrefsAds.putBoolean(key, key.equals(plan));
        }
        // Start time in seconds, elapsed seconds before now.
        AppPrefsAds.putLong("PREF_BILLING_MONTHLY_START_TIME", System.currentTimeMillis() / 1000 - elapsed);
        ItemBillingStatus.release();
        // release first, so getInstance reads the flags just written.
        return ItemBillingStatus.getInstance(app).isProVersion();
    }

    @Test
    public void storeAnswerRecordsFirstOwnedPlan() {
        List<Boolean> expired = new ArrayList<>();
        BillingStatusUtils utils = new BillingStatusUtils();
        utils.setOnExpireTime(expired::add);
        utils.checkExpireTime(app);
        ShadowLooper.idleMainLooper();
        // With nothing bought, the listener gets true once the answer is run on the main looper.
        assertEquals(List.of(true), expired);

        // Shorter terms come first; the start time is stored in seconds.
        Inventory owned = new Inventory();
        owned.addPurchase(new Purchase("one_year", 5_000_000L));
        owned.addPurchase(new Purchase("three_months", 90_000L));
        utils.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "ok"), owned);
        // The owned purchase makes the listener report false.
        assertEquals(List.of(true, false), expired);
        assertTrue(AppPrefsAds.getBoolean("PREF_BILLING_3MONTHS", false));
        assertFalse(AppPrefsAds.getBoolean("PREF_BILLING_1YEARS", false));
        // Three months wins over one year though added second, and its 90_000 purchase time
        // becomes 90_000 / 1000 = 90.
        assertEquals(90L, AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L));
        // A plan bought in 1970 is long past its window.
        assertFalse(ItemBillingStatus.getInstance(app).isProVersion());

        // Lifetime wins over any subscription and keeps the stored start time.
        owned.addPurchase(new Purchase("life_time", 7_000_000L));
        owned.addPurchase(new Purchase("one_month", 8_000_000L));
        utils.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "ok"), owned);
        assertTrue(AppPrefsAds.getBoolean("PREF_BILLING_LIFETIME", false));
        assertFalse(AppPrefsAds.getBoolean("PREF_BILLING_MONTHLY", false));
        // Lifetime is set and monthly stays off. The start time stays 90, not 7_000 or 8_000 from
        // the later purchases.
        assertEquals(90L, AppPrefsAds.getLong("PREF_BILLING_MONTHLY_START_TIME", 0L));
        ItemBillingStatus.release();
        // Lifetime has no window, so the fresh status is pro despite the 1970 start.
        assertTrue(ItemBillingStatus.getInstance(app).isProVersion());
    }

    @Test
    public void premiumBannerInServerListOpensScreen() throws Exception {
        // The server list needs the test backend to load.
        AppTestSupport.backend();
        ServerActivity list = Robolectric.buildActivity(ServerActivity.class, new Intent().putExtra("SHOWADS", false)).setup().get();
        // Waits until the free fragment and its premium banner exist.
        AppTestSupport.idleUntil(() -> list.freeFragment != null && list.freeFragment.lnlPremium != null);
        LinearLayout banner = list.freeFragment.lnlPremium;
        assertTrue(banner.getChildAt(0) instanceof PremiumView);
        banner.findViewById(R.id.lnlRoot).performClick();
        // Tapping the banner's root starts PremiumActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
