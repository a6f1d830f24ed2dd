// Stand-in for Firebase Messaging's received message (not served by any registry here).
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message; getData() gives its key/value data.
 */
public class RemoteMessage {
    public final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
