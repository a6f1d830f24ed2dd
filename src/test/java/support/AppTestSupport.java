/*
 * Support code for the startup tests. resetApp clears static state, backend starts the local
 * server once and points the app at it, and idleUntil pumps the main looper while waiting on work
 * done on other threads. Each setUp calls resetApp and then backend, in that order.
 */
package support;

import android.os.Looper;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.AdManager;
import app.services.PingTimer;
import app.services.RepositoryHolder;
import app.vpn.main.api.ApiClient;
import app.vpn.ui.DisconnectDialogManager;
import backend.BackendStandIn;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Robolectric tests: a clean app state, the backend stand-in, waiting on the main looper. */
public final class AppTestSupport {
    /**
     * Static, so every test reuses one server along with the requests it has recorded.
     */
    private static BackendStandIn backend;

    private AppTestSupport() {
    }

    /** Drops the app's singletons and the VPN stand-ins' state left by an earlier test in the same sandbox. */
    public static void resetApp() {
        BaseService.instance = null;
        ApiClient.instance = null;
        ItemAppSetting.instance = null;
        AdManager.instance = null;
        PingTimer.instance = null;
        RepositoryHolder.instance = null;
        DisconnectDialogManager.instance = null;
        ItemBillingStatus.itemBillingStatus = null;
        // SplashTest sets LEVEL_CONNECTED, which would otherwise change which home screen the
        // splash opens in the next test.
        OpenVPNService.connectTime = 0;
        VpnStatus.setLevel(ConnectionStatus.LEVEL_NOTCONNECTED);
        // Stops any VPN a test left running. The callbacks ignore both outcomes.
        HydraSdk.stopVPN("test", new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(HydraException e) {
            }
        });
    }

    /** The backend stand-in (started once) with the app's domain setting pointed at it. */
    public static BackendStandIn backend() throws IOException {
        if (backend == null) {
            // Started only on the first call; later calls return the running server.
            backend = BackendStandIn.start(0);
        }
        // Written on every call, not only at start, so each test begins with the backend as the
        // last domain even after an earlier test stored another.
        AppPrefsAds.putString("PREF_DOMAIN_LAST", backend.url());
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock because work on other threads, such as network calls,
        // runs in real time and not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Each pass runs what the main looper has queued, then sleeps 10 ms so other threads
            // can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted along with the awaited change
        // also runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
