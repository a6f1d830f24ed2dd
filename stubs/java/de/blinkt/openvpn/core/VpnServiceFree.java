// Stand-in for the OpenVPN core's foreground service of the free build (not served by any registry here).
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the app in the foreground while the VPN of the free build runs: each start shows a
 * notification on its own channel through startForeground; the action "DISCONNECT_VPN" then stops
 * the foreground state and the service. connectTime is the connect time, set by the app.
 */
public class VpnServiceFree extends Service {
    public static long connectTime;

    public static final String CHANNEL_ID = "vpn_service";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_lock_lock;
        builder.setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("VPN connected")
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        if (intent != null && "DISCONNECT_VPN".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
