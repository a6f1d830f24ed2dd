// Stand-in for Firebase Messaging's service base class (not served by any registry here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's push service. A start with the action "com.google.firebase.MESSAGING_EVENT"
 * hands the intent's extras, as strings, to onMessageReceived on a worker thread, as push
 * messages arrive; onNewToken(String) is told of a new token.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !"com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every extra becomes data here; Firebase keeps its own google. and gcm. keys out
                // of getData().
                Object value = extras.get(key);
                data.put(key, value == null ? null : value.toString());
            }
        }
        new Thread(() -> {
            onMessageReceived(new RemoteMessage(data));
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
