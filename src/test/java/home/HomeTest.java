/*
 * Drives MainActivity's HomeFragment with a real OpenVPNService created by Robolectric and bound
 * through the shadow application. The tests cover choosing a server, the VPN-permission round
 * trip, the connect timeout, disconnect and rating, failed detail loads, IP info, notifications
 * and proxy mode. Answers from ServerActivity and the permission screen are fed back with
 * receiveResult. Because Robolectric does not run started services, the test calls onStartCommand
 * itself. The static HomeFragment.openVpnService outlives activities, so it is cleared before and
 * after each test. Timed steps idle the main looper; checks on real time are awaited with
 * idleUntil or Thread.sleep.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.common.prefs.ads.utils.AppPrefsAds;
import app.services.RepositoryHolder;
import app.vpn.ui.DisconnectDialogManager;
import backend.BackendStandIn;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.premium.util.*;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ringi.ivpn.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import support.AppTestSupport;

import static home.Screen.answer;
import static home.Screen.isShowing;
import static home.Screen.latestAlert;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home screen of MainActivity: a server's detail connected through the OpenVPN stand-in, dialogs, controls. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendStandIn backend;
    private OpenVPNService service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        AppPrefsAds.putString("PREF_APP_SETTING", backend.data.get("appSetting").toString());
        // Cleared before the activity is built so the fragment binds this test's service rather
        // than one kept from an earlier test.
        HomeFragment.openVpnService = null;
        // the VPN service the home screen binds
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly, and bindService for its component then hands the screen
        // this instance's binder.
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), service.onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = activity.homeFragment;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Stops the VPN this test may have brought up, so VpnStatus does not carry a connected
        // state into the next test.
        service.stopVPN();
        HomeFragment.openVpnService = null;
    }

    @Test
    public void chosenServerConnectsThroughVpnService() {
        int sessions = backend.recorded("/api/session").size();
        chooseServer("127.0.0.2");
        assertEquals("Germany", home.tvCountry.getText().toString());
        // The permission request is started for result with vpnRequestCode, and the state already
        // reads connecting.
        IntentForResult permission = nextForResult();
        assertEquals(MainActivity.vpnRequestCode, permission.requestCode);
        assertEquals("CONNECTING", state());

        // Granting the permission makes the screen start OpenVPNService with the chosen host. The
        // start is only recorded, so onStartCommand below runs it.
        shadowOf(activity).receiveResult(permission.intent, Activity.RESULT_OK, null);
        Intent start = Screen.lastService(activity);
        assertEquals("127.0.0.2", start.getStringExtra("host"));
        service.onStartCommand(start, 0, 1);
        // Two seconds of looper time let the service report connected and the screen show the log
        // and zero traffic.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(VpnStatus.isVPNActive());
        assertEquals("CONNECTED", state());
        assertEquals("Connected to Germany", home.tvLog.getText().toString());
        assertEquals("In: 0 B", home.tvDownloadTraffic.getText().toString());
        assertEquals("Out: 0 B", home.tvUploadTraffic.getText().toString());
        AppTestSupport.idleUntil(() -> backend.recorded("/api/session").size() > sessions);
        JsonObject session = backend.recorded("/api/session").get(sessions).getAsJsonObject();
        assertEquals("127.0.0.2", session.get("serverIp").getAsString());
        assertEquals("de", session.get("serverLocation").getAsString());
        // the timer counts from the connect, on real time
        AppTestSupport.idleUntil(() -> time().compareTo("00:00:02") >= 0);
        assertTrue(time().compareTo("00:00:13") < 0);
    }

    @Test
    public void stateButtonAsksForServerThenPremiumThenPermission() {
        // no server chosen yet: OK opens the server list
        tap(R.id.imgState);
        // OK on the choose-server alert opens the server list, which is answered with 127.0.0.2.
        answer("Choose a server", AlertDialog.BUTTON_POSITIVE);
        answerServerList("127.0.0.2");
        // the VPN permission refused: back to not connected, no VPN started
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("NOT CONNECTED", state());
        assertEquals(0, home.lastConnectTime);
        assertNull(Screen.lastService(activity));

        // a server chosen, no pro: Cancel opens premium, OK loads the server and asks again
        tap(R.id.imgState);
        // With a server chosen and no pro, Cancel opens premium.
        answer("Go Premium", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(PremiumActivity.class.getName(), lastStarted().getComponent().getClassName());
        // OK instead fetches the server detail once more before asking for the permission again,
        // hence one extra recorded call.
        int detailCalls = backend.recorded("/api/server-detail").size();
        tap(R.id.imgState);
        answer("Go Premium", AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.vpnRequestCode, nextForResult().requestCode);
        assertEquals(detailCalls + 1, backend.recorded("/api/server-detail").size());
    }

    @Test
    public void chooseServerDialogPremiumAnswerOpensPremiumInNewTask() {
        tap(R.id.imgState);
        // The neutral button is labelled Premium and opens PremiumActivity with
        // FLAG_ACTIVITY_NEW_TASK alone.
        assertEquals("Premium", Screen.latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        answer("Choose a server", AlertDialog.BUTTON_NEUTRAL);
        Intent premium = lastStarted();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, premium.getFlags());
    }

    @Test
    public void connectNotUpIn12SecondsIsStopped() throws InterruptedException {
        chooseServer("127.0.0.2");
        // Wall-clock start of the timeout window, taken when the permission is granted.
        long granted = System.currentTimeMillis();
        // the service is bound but never started, so the VPN never comes up; the check runs each
        // second on real time
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_OK, null);
        // Sleeps on real time because the once-a-second check uses the wall clock; at 10.5 s the
        // connect must still be pending.
        Thread.sleep(10_500);
        ShadowLooper.idleMainLooper();
        assertEquals("CONNECTING", state());
        AppTestSupport.idleUntil(() -> state().equals("NOT CONNECTED"));
        long stoppedAfter = System.currentTimeMillis() - granted;
        // The stop must come between 12 and 14 s after the grant, and it resets lastConnectTime
        // and stops the service.
        assertTrue(stoppedAfter > 12_000 && stoppedAfter < 14_000);
        assertEquals(0, home.lastConnectTime);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void disconnectAsksThenOffersRating() {
        connect("127.0.0.2");
        tap(R.id.imgState);
        AlertDialog dialog = DisconnectDialogManager.instance.dialog;
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the VPN up.
        dialog.getWindow().findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(VpnStatus.isVPNActive());

        // after a rotation the dialog shows on the new screen, not on the destroyed one
        activity = controller.recreate().get();
        home = activity.homeFragment;
        tap(R.id.imgState);
        dialog = DisconnectDialogManager.instance.dialog;
        Context owner = dialog.getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper, until the owning Activity is
        // reached, to prove the dialog belongs to the new screen.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertSame(activity, owner);
        dialog.getWindow().findViewById(R.id.tvDisconnect).performClick();
        assertFalse(VpnStatus.isVPNActive());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("NOT CONNECTED", state());
        assertEquals("00:00:00", time());
        // A disconnect chosen by the user sets userDisconnected in the shared RepositoryHolder.
        assertTrue(RepositoryHolder.getInstance().userDisconnected);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ratingBar));
    }

    @Test
    public void serverChosenWhileConnectedStopsThenReconnects() {
        connect("127.0.0.2");
        // Choosing another server while connected stops the VPN first; after one more second the
        // screen asks for the permission again and starts the new host.
        chooseServer("127.0.0.4");
        AppTestSupport.idleUntil(() -> !VpnStatus.isVPNActive());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("NOT CONNECTED", state());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_OK, null);
        assertEquals("127.0.0.4", Screen.lastService(activity).getStringExtra("host"));
        assertEquals("Connecting to Netherlands...", home.tvLog.getText().toString());
    }

    @Test
    public void failedDetailLoadOffersRetryThenSplash() {
        int detailCalls = backend.recorded("/api/server-detail").size();
        // No served server has this IP, so the chosen model holds only the IP and its detail load
        // fails.
        chooseServer("127.0.0.99");
        AppTestSupport.idleUntil(() -> isShowing("Server unavailable"));
        AlertDialog first = latestAlert();
        assertEquals("Could not reach the server. Please try again.", shadowOf(first).getMessage().toString());
        assertEquals("NOT CONNECTED", state());
        // OK asks the backend again, which fails again; Cancel starts over from the splash screen
        answer("Server unavailable", AlertDialog.BUTTON_POSITIVE);
        // Waits for a second alert object, not the first one still in the shadow list.
        AppTestSupport.idleUntil(() -> latestAlert() != first && isShowing("Server unavailable"));
        // Two calls: the failed load and the retry from OK.
        assertEquals(detailCalls + 2, backend.recorded("/api/server-detail").size());
        answer("Server unavailable", AlertDialog.BUTTON_NEGATIVE);
        Intent splash = lastStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ipTapOpensIpInfoOnceLookupStored() {
        chooseServer("127.0.0.2");
        // Empties both launch queues so the taps below are judged only on what they start.
        nextForResult();
        lastStarted();
        tap(R.id.tvIp);
        // With no stored local lookup, tapping the IP starts nothing.
        assertNull(lastStarted());
        AppPrefsAds.putString("PREF_IP_LOCAL", "{\"query\":\"127.0.0.1\"}");
        tap(R.id.tvIp);
        Intent ipInfo = lastStarted();
        assertEquals(IpInfoActivity.class.getName(), ipInfo.getComponent().getClassName());
        IpLocalModel query = (IpLocalModel) ipInfo.getSerializableExtra(IpLocalModel.class.getSimpleName());
        assertEquals("127.0.0.2", query.getQuery());
    }

    @Test
    public void notificationAndProxyModeControls() {
        // the settings' message; OK opens the store page of the settings' package
        tap(R.id.tvNotification);
        // The alert shows the message from the settings, and OK opens the store page for the
        // settings' package.
        assertEquals("Welcome", shadowOf(latestAlert()).getMessage().toString());
        answer("Notifications", AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.ringi.ivpn", lastStarted().getDataString());

        // proxy mode without pro offers premium and stays off
        tap(R.id.fmProxyMode);
        // Without pro, OK on the proxy alert opens premium and the switch stays off.
        answer("Proxy mode", AlertDialog.BUTTON_POSITIVE);
        assertEquals(PremiumActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertFalse(home.switchProxyMode.isChecked());
        assertEquals("Proxy mode: off", home.tvProxyMode.getText().toString());

        // with pro it switches on, and the next connect hands the stored apps to the VPN service
        AppPrefsAds.putString("PREF_PROXY_APPS", "[{},{}]");
        buyLifetime();
        tap(R.id.fmProxyMode);
        assertTrue(home.switchProxyMode.isChecked());
        assertEquals("Proxy mode: 2 apps", home.tvProxyMode.getText().toString());
        chooseServer("127.0.0.2");
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_OK, null);
        assertEquals("[{},{}]", Screen.lastService(activity).getStringExtra("apps"));
    }

    private String state() {
        return home.tvConnectState.getText().toString();
    }

    private String time() {
        return home.tvTime.getText().toString();
    }

    private void tap(int id) {
        Screen.tap(activity, id);
    }

    private Intent lastStarted() {
        return Screen.lastStarted(activity);
    }

    /** Chooses the server, grants the VPN permission and brings the VPN stand-in up. */
    private void connect(String ip) {
        // Goes from server choice to connected in one step; this needs the bound service from
        // setUp and two seconds of looper time.
        chooseServer(ip);
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_OK, null);
        service.onStartCommand(Screen.lastService(activity), 0, 1);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("CONNECTED", state());
    }

    /** Taps the server row and answers the server list with the served server of that address. */
    private void chooseServer(String ip) {
        activity.findViewById(R.id.lnlServer).performClick();
        answerServerList(ip);
    }

    private void answerServerList(String ip) {
        // The server row must start ServerActivity for result with serverRequestCode.
        IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ServerActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(MainActivity.serverRequestCode, list.requestCode);
        // Takes the next plain started activity off its queue so later lastStarted checks see only
        // newer starts.
        lastStarted();
        // Starts from a model holding only the IP. If a served entry has that IP, it is replaced
        // by that entry parsed with Gson; otherwise the IP-only model is returned, as the
        // failed-load test needs.
        ServerModel chosen = new ServerModel();
        chosen.setIp(ip);
        for (JsonElement served : backend.data.getAsJsonArray("servers")) {
            if (served.getAsJsonObject().get("ip").getAsString().equals(ip)) {
                chosen = new Gson().fromJson(served, ServerModel.class);
            }
        }
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("ITEM_SERVER", chosen));
    }

    private IntentForResult nextForResult() {
        // A one-element array, because the lambda cannot assign to a local variable.
        IntentForResult[] next = new IntentForResult[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** A lifetime plan in the store's answer; pro until the looper runs the stand-in's next (unpaid) answer. */
    private void buyLifetime() {
        // An inventory owning the life_time product is fed straight into the billing listener as a
        // successful query, with no store round trip, and ItemBillingStatus.release runs after it.
        Inventory owned = new Inventory();
        owned.addPurchase(new Purchase("life_time", System.currentTimeMillis()));
        BillingStatusUtils billing = new BillingStatusUtils();
        billing.mHelper = new IabHelper(activity, "");
        billing.mGotInventoryListener.onQueryInventoryFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "ok"), owned);
        ItemBillingStatus.release();
    }
}
