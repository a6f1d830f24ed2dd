/*
 * Robolectric tests of interstitial and banner ads and of the consent form on the home screens.
 * setUp stores settings that turn on both ad networks and allow a full-screen ad at most every
 * 60000 ms. It gives MainActivity's interstitial priority 2, sets a priority for each banner
 * place, and turns on the disconnect dialog. Interstitials are replaced by anonymous subclasses
 * that report themselves loaded and record each show in shown, so the tests read which network was
 * used, in order. The consent test overrides the static ConsentInformation.instance, and tearDown
 * clears it.
 */
package features;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.MainActivityFree;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ringi.ivpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AdManager;
import app.vpn.ui.DisconnectDialogManager;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    /**
     * Network names in the order their interstitials were shown.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        AppTestSupport.backend();
        AppPrefsAds.putString("PREF_APP_SETTING", "{\"loadFullAdsFan\":1,\"loadFullAdsAdmob\":1,"
                + "\"intervalShowFullAds\":60000,\"showDisconnectDialog\":1,\"mapFullScreeAds\":{\"MainActivity\":2},"
                + "\"mapBannerAds\":{\"HomeFragment\":1,\"FreeFragment\":2,\"IpInfoActivity\":1,\"DisconnectDialogManager\":2}}");
    }

    @After
    public void tearDown() {
        // The override is static and would otherwise carry into later tests.
        ConsentInformation.instance = null;
    }

    @Test
    public void interstitialsByPriorityAndIntervalNoneForPro() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager ads = AdManager.instance;
        // The stand-in networks never fill, so loaded ads are put in their place.
        ads.admobAd = admobLoaded(main);
        ads.fanAd = fanLoaded(main);

        // Back on home tries the interstitial with MainActivity's priority (2: FAN first).
        main.onBackPressed();
        // Priority 2 tries FAN first, and it was ready, so only FAN showed.
        assertEquals(List.of("fan"), shown);
        // Interval example: 59000 ms since the last show is under the 60000 ms setting and is
        // refused. One more second makes 60000 and passes. Priority 1 then picks AdMob first.
        ads.lastShownTime = System.currentTimeMillis() - 59_000;
        assertFalse(ads.showAd(1));
        ads.lastShownTime -= 1_000;
        assertTrue(ads.showAd(1));
        assertEquals(List.of("fan", "admob"), shown);

        // Each network stands in for the other; with none ready the interval still restarts.
        ads.lastShownTime = 0;
        ads.admobAd = null;
        // With AdMob gone, priority 1 falls back to FAN.
        assertTrue(ads.showAd(1));
        assertEquals(List.of("fan", "admob", "fan"), shown);
        ads.lastShownTime = 0;
        ads.fanAd = null;
        // Nothing is ready, so showAd returns false but still restarts the interval. So the next
        // call, with AdMob ready again, is refused as too soon.
        assertFalse(ads.showAd(2));
        ads.admobAd = admobLoaded(main);
        assertFalse(ads.showAd(2));

        ads.lastShownTime = 0;
        // A lifetime purchase makes the user pro; release makes ItemBillingStatus read the flag
        // again.
        AppPrefsAds.putBoolean("PREF_BILLING_LIFETIME", true);
        ItemBillingStatus.release();
        // The interval has passed, yet no ad shows for a pro user, and shown stays at three.
        assertFalse(ads.showAd(1));
        assertEquals(3, shown.size());
    }

    @Test
    public void bannersTryEachNetworkByPriorityNoneForPro() {
        // Home's banner has priority 1: AdMob first, then FAN when AdMob has no fill.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertBannersTried(main.homeFragment.adView, com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class);

        // The disconnect dialog's has priority 2; its text shows once both networks have answered.
        VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
        // With the VPN marked connected, tapping the state image opens the disconnect dialog.
        main.homeFragment.imgState.performClick();
        DisconnectDialogManager disconnect = DisconnectDialogManager.instance;
        // The dialog's banner has priority 2, so FAN is tried before AdMob.
        assertBannersTried(disconnect.adContainer, com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class);
        Window window = disconnect.dialog.getWindow();
        // Both networks have answered, so the text shows and the progress is hidden.
        assertEquals(View.VISIBLE, window.findViewById(R.id.tvDisconnect).getVisibility());
        assertEquals(View.INVISIBLE, window.findViewById(R.id.progressDisconnect).getVisibility());

        // A pro user's screen creates no banner view.
        AppPrefsAds.putBoolean("PREF_BILLING_LIFETIME", true);
        ItemBillingStatus.release();
        VpnStatus.setLevel(ConnectionStatus.LEVEL_NOTCONNECTED);
        // A new home screen under pro status adds no banner view at all.
        assertEquals(0, Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment.adView.getChildCount());
    }

    /**
     * Expects one child per network tried, in that order, and checks each child's exact class.
     */
    private static void assertBannersTried(LinearLayout container, Class<?>... networks) {
        assertEquals(networks.length, container.getChildCount());
        for (int i = 0; i < networks.length; i++) {
            assertEquals(networks[i], container.getChildAt(i).getClass());
        }
    }

    @Test
    public void consentFormOnlyInEea() {
        // Clearing the log first makes the ConsentForm count below cover only this test.
        ShadowLog.clear();
        // With the default consent information no form is built.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().consentForm);

        // Reports the request as in the EEA or unknown, which makes the screens build a form.
        ConsentInformation.instance = new ConsentInformation() {
            @Override
            public boolean isRequestLocationInEeaOrUnknown() {
                return true;
            }
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.consentForm);
        assertEquals("http://privacy.example/privacy.html", main.consentForm.privacyUrl.toString());
        // Building the form logs once under the ConsentForm tag.
        assertEquals(1, ShadowLog.getLogsForTag("ConsentForm").size());
        // The free home screen builds a form too.
        assertNotNull(Robolectric.buildActivity(MainActivityFree.class).setup().get().consentForm);

        // An answer already given needs no form.
        ConsentInformation.instance.setConsentStatus(ConsentStatus.PERSONALIZED);
        // Once a consent status is set, the next screen builds no form.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().consentForm);
    }

    /**
     * Reports loaded and records the show instead of displaying an ad.
     */
    private com.google.android.gms.ads.InterstitialAd admobLoaded(Activity activity) {
        return new com.google.android.gms.ads.InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown.add("admob");
            }
        };
    }

    /**
     * Same for FAN, whose loaded check is isAdLoaded.
     */
    private com.facebook.ads.InterstitialAd fanLoaded(Activity activity) {
        return new com.facebook.ads.InterstitialAd(activity, "test") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown.add("fan");
            }
        };
    }
}
