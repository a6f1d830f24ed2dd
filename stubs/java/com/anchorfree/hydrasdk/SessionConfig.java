// Stand-in for the Hydra VPN SDK's session configuration (not served by any registry here).
package com.anchorfree.hydrasdk;

import java.util.ArrayList;
import java.util.List;

/**
 * What a VPN session is started with: virtual location, reason and the apps it applies to.
 */
public class SessionConfig {
    public final String virtualLocation;
    public final String reason;
    public final List<String> apps;

    public SessionConfig(a_2 builder) {
        this.virtualLocation = builder.d;
        this.reason = builder.c;
        this.apps = new ArrayList<>(builder.apps);
    }

    /**
     * Builder: d is the virtual location (country code), c the reason, a(list) the apps.
     */
    public static class a_2 {
        public String d;
        public String c;
        public final List<String> apps = new ArrayList<>();

        public a_2 a(List<String> packages) {
            apps.addAll(packages);
            return this;
        }
    }
}
