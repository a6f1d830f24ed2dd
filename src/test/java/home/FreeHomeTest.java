/*
 * Runs MainActivityFree under Robolectric against the backend recorder and the HydraSdk listener
 * lists. The tests cover the splash redirect, connect and disconnect, traffic display, per-error
 * toasts and the no-network dialog. setUp copies the backend's appSetting into PREF_APP_SETTING so
 * the screen reads the same settings the backend serves. tearDown closes whatever controller the
 * test built, so every test must assign one, either through start() or directly. Fixed looper
 * advances drive the timed connect steps, while real-time timers are awaited with idleUntil.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.home.callbacks.HomeConnectCallback;
import app.vpn.ui.DisconnectDialogManager;
import backend.BackendStandIn;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.*;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.MainActivityFree;
import com.google.gson.JsonObject;
import com.ringi.ivpn.R;

import com.anchorfree.hydrasdk.callbacks.VpnStateListener;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import de.blinkt.openvpn.core.VpnServiceFree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import support.AppTestSupport;

import static home.Screen.answer;
import static home.Screen.isShowing;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Free home screen of MainActivityFree: the optimal server, connect through the Hydra stand-in, errors. */
@RunWith(RobolectricTestRunner.class)
public class FreeHomeTest {
    /**
     * Built by each test; tearDown pauses, stops and destroys it.
     */
    private ActivityController<MainActivityFree> controller;
    private BackendStandIn backend;
    private MainActivityFree activity;
    private HomeFragmentFree home;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        // Copied before any test edits backend.data, so the redirectAnchor change below alters
        // only what the splash fetches, not this stored copy.
        AppPrefsAds.putString("PREF_APP_SETTING", backend.data.get("appSetting").toString());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void optimalPlaceholderFromSplashConnectsAndDisconnectsThroughHydra() {
        // the settings send a new user from the splash to the free home; the served list has no optimal entry
        JsonObject setting = backend.data.getAsJsonObject("appSetting");
        // A redirectAnchor of 1 makes the splash send the user to the free home. It is put back in
        // finally so backend.data reads 0 again even if the splash steps throw.
        setting.addProperty("redirectAnchor", 1);
        Intent free;
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances 100 ms per poll until the splash has started something; peek leaves the
            // intent queued, and getNextStartedActivity then takes it.
            AppTestSupport.idleUntil(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return shadowOf(splash).peekNextStartedActivity() != null;
            });
            free = shadowOf(splash).getNextStartedActivity();
        } finally {
            setting.addProperty("redirectAnchor", 0);
        }
        assertEquals(MainActivityFree.class.getName(), free.getComponent().getClassName());
        // Built with the splash's own intent so any extras it set reach the free home.
        controller = Robolectric.buildActivity(MainActivityFree.class, free).setup();
        activity = controller.get();
        home = activity.homeFragmentFree;
        // the list shown keeps the placeholder
        AppTestSupport.idleUntil(() -> "Optimal Location".equals(home.tvCountry.getText().toString()));
        // The entry shown has no IP, which is also why the session below reports an empty
        // serverLocation.
        assertNull(home.currentServer.getIp());

        // connect asks the VPN permission first; granted, the session comes up a second later
        tap(R.id.imgState);
        // Checks the bit with a mask, since the first start after the tap may carry other flags
        // too.
        assertTrue((lastStarted().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A null prepare result tells ShadowVpnService the permission is already held, so the
        // connect can go on.
        ShadowVpnService.setPrepareResult(null);
        int sessions = backend.recorded("/api/session").size();
        // Two one-second steps: connecting after the first, connected after the second.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("CONNECTING", state());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("CONNECTED", state());
        assertEquals(VpnServiceFree.class.getName(), Screen.lastService(activity).getComponent().getClassName());
        AppTestSupport.idleUntil(() -> backend.recorded("/api/session").size() > sessions);
        JsonObject session = backend.recorded("/api/session").get(sessions).getAsJsonObject();
        assertEquals("", session.get("serverLocation").getAsString());

        // the timer counts on real time; traffic as the SDK reports it, each count halved
        AppTestSupport.idleUntil(() -> home.tvTime.getText().toString().compareTo("00:00:01") >= 0);
        for (TrafficListener listener : HydraSdk.trafficListeners) {
            // Sent to every registered listener. 4096 and 2048 show as 2.0 KB and 1.0 KB, half of
            // each reported count.
            listener.onTrafficUpdate(4096, 2048);
        }
        assertEquals("2.0 KB", home.tvUploadTraffic.getText().toString());
        assertEquals("1.0 KB", home.tvDownloadTraffic.getText().toString());

        // disconnect asks with the disconnect dialog, then offers the rating dialog
        tap(R.id.imgState);
        // The disconnect dialog is read from the static DisconnectDialogManager.instance rather
        // than from ShadowDialog.
        AlertDialog dialog = DisconnectDialogManager.instance.dialog;
        assertTrue(dialog.isShowing());
        dialog.getWindow().findViewById(R.id.tvDisconnect).performClick();
        assertEquals("NOT CONNECTED", state());
        assertEquals("DISCONNECT_VPN", Screen.lastService(activity).getAction());
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ratingBar));
        // The timer is expected to go back to zero after the disconnect.
        AppTestSupport.idleUntil(() -> home.tvTime.getText().toString().equals("00:00:00"));
    }

    @Test
    public void eachVpnErrorShowsItsToast() {
        start();
        // the permission not granted within a minute: the SDK reports -7
        tap(R.id.imgState);
        // Sixty seconds with no permission answer ends the connect with the -7 toast.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("User canceled to grant vpn permissions", ShadowToast.getTextOfLatestToast());
        assertEquals("NOT CONNECTED", state());
        // the settings' showMyServerWhenAnchorError 1: the paid home screen takes over
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent restart = lastStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A LinkedHashMap sends the errors in the order written, so each assertion reads the toast
        // of the error just sent.
        Map<HydraException, String> toasts = new LinkedHashMap<>();
        toasts.put(new VPNException(-5, "revoked"), "User revoked vpn permissions");
        toasts.put(new VPNException(181, "lost"), "Connection with vpn service was lost");
        toasts.put(new VPNException(191, "traffic"), "Client traffic exceeded");
        toasts.put(new VPNException(1, "other"), "Error in VPN Service");
        toasts.put(new ApiHydraException("TRAFFIC_EXCEED"), "Server unavailable");
        toasts.put(new ApiHydraException("NOT_AUTHORIZED"), "User unauthorized");
        toasts.put(new ApiHydraException("OTHER"), "Other error. Check RequestException constants");
        toasts.put(new NetworkRelatedException("offline"), "Check internet connection");
        for (Map.Entry<HydraException, String> error : toasts.entrySet()) {
            for (VpnStateListener listener : HydraSdk.vpnStateListeners) {
                listener.vpnError(error.getKey());
            }
            assertEquals(error.getValue(), ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        // A plain HydraException matches none of the cases above and adds no toast.
        home.vpnError(new HydraException("plain"));
        assertEquals(shown, ShadowToast.shownToastCount());
        // a connect refused for want of the permission (-4) has its own toast, and only that one
        new HomeConnectCallback(home).failure(new VPNException(-4, "no permission"));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("VPN permissions were not granted. Try to reboot device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkDialogRestartsTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen sees itself offline from launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertTrue(isShowing("No network"));
        // connecting without a network only says so
        tap(R.id.imgState);
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        answer("No network", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Intent restart = lastStarted();
        assertEquals(MainActivityFree.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }

    private void start() {
        // Built without an intent, unlike the splash route in the first test.
        controller = Robolectric.buildActivity(MainActivityFree.class).setup();
        activity = controller.get();
        home = activity.homeFragmentFree;
    }

    private String state() {
        return home.tvConnectState.getText().toString();
    }

    private void tap(int id) {
        Screen.tap(activity, id);
    }

    private Intent lastStarted() {
        return Screen.lastStarted(activity);
    }
}
