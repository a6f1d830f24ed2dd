// Stand-in for Firebase Messaging's entry point (not served by any registry here).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Topic subscriptions: subscribeToTopic(topic) adds the topic to the subscribed set and answers a
 * completed Task.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is kept only in this set; Firebase registers it with its server.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
