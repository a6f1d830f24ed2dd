package features;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.MainActivityFree;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.model.IpLocalModel;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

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
import app.services.AdLoadListener;
import app.services.AdManager;
import e.a.a.a.v;
import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private static final String ADMOB_FIRST = "[no fill, code 3, no fill, code 1001]";
    private static final String FAN_FIRST = "[no fill, code 1001, no fill, code 3]";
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
        assertEquals(List.of("fan"), shown);
        ads.lastShownTime = System.currentTimeMillis() - 59_000;
        assertFalse(ads.showAd(1));
        ads.lastShownTime -= 1_000;
        assertTrue(ads.showAd(1));
        assertEquals(List.of("fan", "admob"), shown);

        // Each network stands in for the other; with none ready the interval still restarts.
        ads.lastShownTime = 0;
        ads.admobAd = null;
        assertTrue(ads.showAd(1));
        assertEquals(List.of("fan", "admob", "fan"), shown);
        ads.lastShownTime = 0;
        ads.fanAd = null;
        assertFalse(ads.showAd(2));
        ads.admobAd = admobLoaded(main);
        assertFalse(ads.showAd(2));

        ads.lastShownTime = 0;
        AppPrefsAds.putBoolean("PREF_BILLING_LIFETIME", true);
        ItemBillingStatus.release();
        assertFalse(ads.showAd(1));
        assertEquals(3, shown.size());
    }

    @Test
    public void bannersOnEachScreenTakeTheirPriority() throws Exception {
        ShadowLog.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ADMOB_FIRST, bannerLog("MainActivity"));

        // The disconnect dialog loads its banner when it is built.
        v.a(v.b_2.LEVEL_CONNECTED);
        main.homeFragment.imgState.performClick();
        assertEquals(FAN_FIRST, bannerLog("MainActivity"));

        ServerActivity list = Robolectric.buildActivity(ServerActivity.class, new Intent().putExtra("SHOWADS", false)).setup().get();
        AppTestSupport.idleUntil(() -> list.freeFragment != null && list.freeFragment.adView != null);
        assertEquals(FAN_FIRST, bannerLog("ServerActivity"));

        AppPrefsAds.putString("PREF_IP_LOCAL", "{\"query\":\"127.0.0.1\",\"country\":\"Canada\"}");
        IpLocalModel vpnIp = new IpLocalModel();
        vpnIp.setQuery("127.0.0.2");
        Robolectric.buildActivity(IpInfoActivity.class, new Intent().putExtra(IpLocalModel.class.getSimpleName(), vpnIp)).setup();
        assertEquals(ADMOB_FIRST, bannerLog("IpInfoActivity"));

        // The listener gets the last network's no-fill; pro users get no banner at all.
        List<Integer> errors = new ArrayList<>();
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onStatus(int status) {
            }

            @Override
            public void onError(int code) {
                errors.add(code);
            }
        };
        LinearLayout container = new LinearLayout(main);
        AppPrefsAds.loadBannerAds(main, true, 1, container, listener);
        AppPrefsAds.loadBannerAds(main, true, 2, container, listener);
        AppPrefsAds.putBoolean("PREF_BILLING_LIFETIME", true);
        ItemBillingStatus.release();
        ShadowLog.clear();
        AppPrefsAds.loadBannerAds(main, true, 1, container, listener);
        assertEquals(List.of(1001, 3, -1), errors);
        assertEquals("[]", bannerLog("MainActivity"));
    }

    /** The banner log lines of screen since the last call, without the screen's name. */
    private static String bannerLog(String screen) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BANNER")) {
            assertTrue(item.msg, item.msg.startsWith(screen + ": "));
            lines.add(item.msg.substring(screen.length() + 2));
        }
        ShadowLog.clear();
        return lines.toString();
    }

    @Test
    public void consentFormOnlyInEea() {
        ShadowLog.clear();
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().consentForm);

        ConsentInformation.instance = new ConsentInformation() {
            @Override
            public boolean isRequestLocationInEeaOrUnknown() {
                return true;
            }
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.consentForm);
        assertEquals("http://privacy.example/privacy.html", main.consentForm.privacyUrl.toString());
        assertEquals(1, ShadowLog.getLogsForTag("ConsentForm").size());
        assertNotNull(Robolectric.buildActivity(MainActivityFree.class).setup().get().consentForm);

        // An answer already given needs no form.
        ConsentInformation.instance.setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().consentForm);
    }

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
