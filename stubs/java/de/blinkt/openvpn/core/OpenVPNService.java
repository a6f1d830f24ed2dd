// Stand-in for the OpenVPN core's VPN service (not served by any registry here).
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.fast.vpn.model.MessageModel;
import com.fast.vpn.model.MessageType;
import com.fast.vpn.model.VpnTrafficModel;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * A plain VPN device: started with the String extra "host", it connects after 1 s on the main
 * looper (VpnStatus.isVPNActive() becomes true, connectTime is set) and then posts the app's bytes
 * received and sent since the connect as a TRAFFIC MessageModel on the default EventBus each second.
 * stopVPN() disconnects (not active, connectTime 0) and stops the service. onBind gives a
 * LocalBinder.
 */
public class OpenVPNService extends Service {
    public static long connectTime;

    public final LocalBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String host;
    private long startTx;
    private long startRx;

    /**
     * No tunnel is built and no traffic is routed: after the 1 s delay the level is simply set to
     * connected, unlike the OpenVPN core, whose service extends VpnService and brings the link up
     * through its OpenVPN process.
     */
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            startTx = uidBytes(true);
            startRx = uidBytes(false);
            connectTime = System.currentTimeMillis();
            VpnStatus.setLevel(ConnectionStatus.LEVEL_CONNECTED);
            handler.postDelayed(trafficRunnable, 1000);
        }
    };

    private final Runnable trafficRunnable = new Runnable() {
        @Override
        public void run() {
            long upload = Math.max(0, uidBytes(true) - startTx);
            long download = Math.max(0, uidBytes(false) - startRx);
            EventBus.getDefault().post(new MessageModel(MessageType.TRAFFIC.getValues(),
                    new VpnTrafficModel(humanReadableByteCount(download, false), humanReadableByteCount(upload, false)), null));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String newHost = intent == null ? null : intent.getStringExtra("host");
        if (newHost != null) {
            host = newHost;
            Log.i("OpenVPNService", "connecting to " + host);
            disconnect();
            VpnStatus.setLevel(ConnectionStatus.LEVEL_START);
            handler.postDelayed(connectRunnable, 1000);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    public void stopVPN() {
        disconnect();
        stopSelf();
    }

    private void disconnect() {
        handler.removeCallbacks(connectRunnable);
        handler.removeCallbacks(trafficRunnable);
        VpnStatus.setLevel(ConnectionStatus.LEVEL_NOTCONNECTED);
        connectTime = 0;
    }

    /**
     * A byte count as text: "512 B", "1.5 KB", "2.0 MB". Every caller passes false for speed.
     */
    public static String humanReadableByteCount(long bytes, boolean speed) {
        // The speed flag is ignored here, unlike the OpenVPN core, where true turns bytes into
        // bits counted in steps of 1000.
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }

    static long uidBytes(boolean sent) {
        long bytes = sent ? TrafficStats.getUidTxBytes(Process.myUid()) : TrafficStats.getUidRxBytes(Process.myUid());
        return Math.max(0, bytes);
    }

    /**
     * Binder that gives the running service.
     */
    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }
}
