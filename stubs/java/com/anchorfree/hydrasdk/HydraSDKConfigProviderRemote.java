// Stand-in for the Hydra VPN SDK's remote-process configuration provider (not served by any registry here).
package com.anchorfree.hydrasdk;

import android.content.Context;

import com.anchorfree.hydrasdk.api.ClientInfo;

/**
 * The stand-in engine runs in the app's own process, so there is no remote configuration:
 * loadSettings answers null and the two handler calls do nothing.
 */
public class HydraSDKConfigProviderRemote {

    public static void unregister(Context context, HydraSdk.CallbackHandler handler) {
    }

    public static void register(Context context, HydraSdk.CallbackHandler handler) {
    }

    public static Settings loadSettings(Context context, ClientInfo clientInfo, NotificationConfig notification,
                                        HydraSDKConfig config) {
        return null;
    }

    /**
     * Settings held by the remote provider.
     */
    public static class Settings {
        public ClientInfo clientInfo;
        public NotificationConfig notificationConfig;
        public HydraSDKConfig config;
    }
}
