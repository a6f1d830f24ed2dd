/*
 * Robolectric tests of MessagingService handling push messages. push() delivers one message as an
 * intent, waits until the service stops itself, and returns the notifications now posted. Before
 * each delivery it cancels all notifications, so every result holds only that message's output.
 * The "type" field chooses the outcome: a Play Store page, the app's splash screen, a web link, or
 * an update page. Messages that lack what their type needs post nothing. Other tests check the
 * picture and text channels, storing a new token, and ReconnectActivity clearing notifications.
 */
package startup;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.common.prefs.ads.utils.AppPrefsAds;
import backend.BackendStandIn;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.ReconnectActivity;
import com.fast.vpn.common.MessagingService;
import com.ringi.ivpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import support.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private NotificationManager notifications;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = AppTestSupport.backend();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void openAppPushShowsNotificationToSplash() {
        // Type 2 with a "messenger" text posts one notification titled with the app name, and
        // tapping it opens the splash screen.
        List<Notification> shown = push("type", "2", "messenger", "Servers were added");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Servers were added", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), target(notification).getComponent().getClassName());
    }

    @Test
    public void eachTypeLeadsToItsNotification() {
        // Type 1 names a package that is not installed, so the notification links to its Play
        // Store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other",
                target(push("type", "1", "package", "com.example.other").get(0)).getDataString());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Once that package is installed, the same type 1 message posts nothing.
        assertTrue(push("type", "1", "package", "com.example.installed").isEmpty());

        Intent web = target(push("type", "3", "link", "https://web.example/news").get(0));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://web.example/news", web.getDataString());
        // Type 3 without a "link" posts nothing.
        assertTrue(push("type", "3").isEmpty());

        assertEquals("https://play.google.com/store/apps/details?id=com.example.next",
                target(push("type", "4", "package", "com.example.next", "version", "31").get(0)).getDataString());
        // Type 4 with version 31 posts an update link, while version 30 or no version posts
        // nothing.
        assertTrue(push("type", "4", "package", "com.example.next", "version", "30").isEmpty());
        assertTrue(push("type", "4", "package", "com.example.next").isEmpty());

        // A message without a type, or with the unknown type 5, posts nothing.
        assertTrue(push("title", "No type").isEmpty());
        assertTrue(push("type", "5").isEmpty());
    }

    @Test
    public void imageLinkGivesPictureNotificationElseText() {
        // The image is downloaded from the backend. When that works, the notification goes to the
        // big channel and is posted under id 5434.
        Notification picture = push("type", "2", "image", backend.url() + "/flags/us.png").get(0);
        assertEquals("fast_Vpn_big", picture.getChannelId());
        assertEquals(picture, shadowOf(notifications).getNotification(5434));

        // An image URL that cannot be fetched falls back to the plain text channel.
        Notification text = push("type", "2", "image", backend.url() + "/flags-missing.png").get(0);
        assertEquals("fast_Vpn", text.getChannelId());
    }

    @Test
    public void newTokenIsStored() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("token-42");
        assertEquals("token-42", AppPrefsAds.getString("PREF_DEVICE_TOKEN", ""));
    }

    @Test
    public void reconnectScreenClearsNotifications() {
        // Even a type 2 message with no other fields posts a notification.
        push("type", "2");
        assertEquals(1, shadowOf(notifications).size());
        Robolectric.buildActivity(ReconnectActivity.class).setup();
        assertEquals(0, shadowOf(notifications).size());
    }

    /** Delivers one push message to the service, as the messaging SDK does, and returns what it posted. */
    private List<Notification> push(String... keyValues) {
        // Cancelling first makes the returned list hold only this message's notifications.
        notifications.cancelAll();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Keys and values are read in pairs, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // The service is created and given one start command with flags 0 and start id 1.
        MessagingService service = Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1).get();
        // The service stops itself once it has handled the message, which may include an image
        // download, so the test waits for that.
        AppTestSupport.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        return shadowOf(notifications).getAllNotifications();
    }

    private static Intent target(Notification notification) {
        // The PendingIntent's saved intent shows which screen or link the notification opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
