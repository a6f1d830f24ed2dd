package screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.model.IpLocalModel;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
public class IpInfoTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        // The local lookup as the splash stores it.
        AppPrefsAds.putString("PREF_IP_LOCAL", "{\"query\":\"127.0.0.1\",\"country\":\"Canada\",\"countryCode\":\"CA\","
                + "\"city\":\"Toronto\",\"timezone\":\"America/Toronto\",\"zip\":\"M5H\"}");
        // Starting from the connected level means the VPN section is shown unless a test changes
        // the level.
        VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
    }

    /** Opens the screen as the home screen's IP tap does, for the chosen server's address. */
    private static IpInfoActivity open(String serverIp) {
        // A plain Activity stands in as the launcher, so launch() can start its intent without the
        // real home screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IpLocalModel vpnIp = new IpLocalModel();
        vpnIp.setQuery(serverIp);
        IpInfoActivity.launch(home, vpnIp);
        // The captured intent carries the server address, and building the screen from it means
        // the screen reads the same extras it gets in the app.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(IpInfoActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLocalAndVpnIpThenBack() {
        IpInfoActivity info = open("127.0.0.2");
        assertEquals("Local IPv4: 127.0.0.1", text(info, R.id.tvIp));
        assertEquals("Country name: Canada", text(info, R.id.tvCountryName));
        assertEquals("Zip: M5H", text(info, R.id.tvZip));

        AppTestSupport.idleUntil(() -> text(info, R.id.tvIp1).equals("VPN IPv4: 127.0.0.2"));
        assertEquals("Country name: Germany", text(info, R.id.tvCountryName1));
        assertEquals("City: Frankfurt", text(info, R.id.tvRegione1));
        assertEquals("Timezone: Europe/Berlin", text(info, R.id.tvTimezone1));
        // When the lookup is done, the server section is visible and the loading spinner is gone.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lnlServer).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.progressLoading).getVisibility());

        info.findViewById(R.id.imgBack).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void vpnIpLookedUpOnlyAfterPingWhenPingSettingIs1() throws Exception {
        // A ping that can't start (no address) leaves the VPN IP unlooked-up.
        AppPrefsAds.putString("PREF_APP_SETTING", "{\"ping\":1,\"pingAddress\":null}");
        IpInfoActivity failed = open("127.0.0.5");
        // Five rounds of a 100 ms sleep followed by an idle give the background work about half a
        // second to run, had it started.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The backend never received a lookup naming 127.0.0.5.
        assertFalse(backend.recorded("/ip/list").toString().contains("127.0.0.5"));
        assertFalse(text(failed, R.id.tvIp1).contains("127.0.0.5"));

        // Two pings 1000 ms apart, then the lookup.
        AppTestSupport.resetApp();
        AppPrefsAds.putString("PREF_APP_SETTING", "{\"ping\":1,\"pingAddress\":\"127.0.0.1\"}");
        // The clock starts before open(), so the measured time covers both pings.
        long start = System.currentTimeMillis();
        IpInfoActivity info = open("127.0.0.4");
        AppTestSupport.idleUntil(() -> text(info, R.id.tvIp1).equals("VPN IPv4: 127.0.0.4"));
        // Two pings 1000 ms apart mean at least 1000 ms pass before the VPN IP can be shown.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals("City: Amsterdam", text(info, R.id.tvRegione1));
    }

    @Test
    public void vpnSectionHiddenWithoutVpnOrNetwork() {
        // With the VPN not connected, the server section stays hidden.
        VpnStatus.setLevel(ConnectionStatus.LEVEL_NOTCONNECTED);
        IpInfoActivity info = open("127.0.0.2");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, info.findViewById(R.id.lnlServer).getVisibility());

        VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline even though the VPN level says
        // connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        IpInfoActivity offline = open("127.0.0.2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, offline.findViewById(R.id.lnlServer).getVisibility());
        // Offline, the local details still come from the stored lookup.
        assertEquals("Local IPv4: 127.0.0.1", text(offline, R.id.tvIp));
    }
}
