// Stand-in for the Hydra VPN SDK's remote-process configuration provider (not served by any registry here).
package com.anchorfree.hydrasdk;

import android.content.Context;

import com.anchorfree.hydrasdk.api.ClientInfo;

import d.a.b.N;

/**
 * The stand-in engine runs in the app's own process, so there is no remote configuration: a(..)
 * with the settings answers null and the two handler calls do nothing.
 */
public class HydraSDKConfigProviderRemote {

    public static void b(Context context, HydraSdk.e_2 handler) {
    }

    public static void a(Context context, HydraSdk.e_2 handler) {
    }

    public static a_2 a(Context context, ClientInfo clientInfo, N notification, HydraSDKConfig config) {
        return null;
    }

    /**
     * Settings held by the remote provider.
     */
    public static class a_2 {
        public ClientInfo a;
        public N b;
        public HydraSDKConfig c;
    }
}
