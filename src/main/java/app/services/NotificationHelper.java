/*
 * Posts a notification from a title, HTML-capable text, a time string and an Intent to open on
 * tap. When img is a web URL, showNotification downloads it on the calling thread and, if it
 * decodes, posts a big-picture notification on channel fast_Vpn_big under the fixed
 * notificationId. In the other cases it hands the same builder, PendingIntent and default sound to
 * showTextNotification, which posts a big-text notification on channel fast_Vpn under a time-based
 * id. Both paths create their channel on Android O and later before notifying.
 */
package app.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.ringi.ivpn.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NotificationHelper {
    private static final String TAG = NotificationHelper.class.getSimpleName();
    /**
     * Every big-picture notification reuses this id, so a new one replaces the previous one
     * instead of stacking beside it.
     */
    public int notificationId = 5434;
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String text, String time, Intent notificationIntent, String img) {
        PendingIntent intent;

        // Empty or null text posts nothing at all, even when a title or image is given.
        if (TextUtils.isEmpty(text))
            return;

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the current time cast to int, so each call gets its own
        // PendingIntent and taps on older notifications keep their own Intent extras.
        intent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // No channel is given here; each path sets its channel id just before building.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, null);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        if (!TextUtils.isEmpty(img)) {
            // Anything that is not a web URL of more than four characters skips the download and
            // goes straight to the text notification.
            if (img != null && img.length() > 4 && Patterns.WEB_URL.matcher(img).matches()) {
                Bitmap bmpImage = null;
                HttpURLConnection connection = null;
                // Download image from URL
                try {
                    URL url = new URL(img);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // The stream is closed by try-with-resources; decodeStream returns null when
                    // the bytes are not an image, which sends the call to the text path below.
                    try (InputStream input = connection.getInputStream()) {
                        bmpImage = BitmapFactory.decodeStream(input);
                    }
                } catch (IOException e) {
                    // A failed download leaves bmpImage null, so the notification still appears,
                    // as plain text.
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                }

                if (bmpImage != null) {

                    NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle();
                    bpStyle.setBigContentTitle(title);
                    bpStyle.setSummaryText(Html.fromHtml(text).toString());
                    bpStyle.bigPicture(bmpImage);
                    bpStyle.bigLargeIcon(bmpImage);

                    // The setWhen here is overwritten below by the parsed time.
                    b.setSmallIcon(R.drawable.ic_status_bar)
                            .setTicker(title)
                            .setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(title).setContentIntent(intent)
                            .setSound(defaultSoundUri)
                            .setStyle(bpStyle);

                    long fromTime = 0;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The time must match yyyy-MM-dd HH:mm:ss in the device's default time
                        // zone; for example 2020-01-02 03:04:05 becomes that local moment in
                        // milliseconds.
                        fromTime = simpleDateFormat.parse(time).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // When parsing failed, fromTime is still 0, so the shown time is the epoch.
                    b.setWhen(fromTime);
                    b.setSmallIcon(R.drawable.ic_status_bar);
                    b.setLargeIcon(bmpImage);
                    b.setContentText(text);
                    b.setChannelId("fast_Vpn_big");
                    Notification notification = b.build();
                    NotificationManager mNotificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The channel takes the notification title as its visible name, so the
                        // name follows the latest title.
                        android.app.NotificationChannel mChannel = new android.app.NotificationChannel("fast_Vpn_big", title,
                                NotificationManager.IMPORTANCE_HIGH);
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                    mNotificationManager.notify(notificationId, notification);
                } else {
                    showTextNotification(b, R.drawable.ic_status_bar, title, text, time, intent, defaultSoundUri);
                }

            } else {
                showTextNotification(b, R.drawable.ic_status_bar, title, text, time, intent, defaultSoundUri);
            }
        } else {
            // When URL has no image
            showTextNotification(b, R.drawable.ic_status_bar, title, text, time, intent, defaultSoundUri);

        }

    }

    /**
     * Uses the current time as the shown time and the body as both the collapsed text and the
     * expanded big text.
     */
    public final void showTextNotification(NotificationCompat.Builder notifcationBuilder, int icon, String subject, String body, String time, PendingIntent intent, Uri defaultSoundUri) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);


        notifcationBuilder.setSmallIcon(icon).setTicker(subject).setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentTitle(subject).setContentIntent(intent)
                .setSound(defaultSoundUri)
                .setStyle(bigTextStyle);

        notifcationBuilder.setContentText(body);
        notifcationBuilder.setChannelId("fast_Vpn");

        Notification notification = notifcationBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            android.app.NotificationChannel mChannel = new android.app.NotificationChannel("fast_Vpn", subject,
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // The id is the current time cast to int, so text notifications posted in different
        // milliseconds stack rather than replace each other.
        mNotificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
