/*
 * Shows the reconnect layout and, on creation, cancels every notification the app has posted, then
 * cancels NotificationReconnect.NOTIFICATION_ID explicitly as well.
 */
package com.fast.vpn.activity.home;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.vpn.ui.ForceUpdateActivity;

import com.fast.vpn.util.NotificationReconnect;
import com.ringi.ivpn.R;

public class ReconnectActivity extends ForceUpdateActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconnect);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        notificationManager.cancel(NotificationReconnect.NOTIFICATION_ID);
    }
}
