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

    public SessionConfig(Builder builder) {
        this.virtualLocation = builder.virtualLocation;
        this.reason = builder.reason;
        this.apps = new ArrayList<>(builder.apps);
    }

    /**
     * Builder: the virtual location (country code), the reason and the apps.
     */
    public static class Builder {
        public String virtualLocation;
        public String reason;
        public final List<String> apps = new ArrayList<>();

        public Builder addApps(List<String> packages) {
            apps.addAll(packages);
            return this;
        }
    }
}
