// Stand-in for the Hydra VPN SDK's configuration (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * SDK configuration built from its settings.
 */
public class HydraSDKConfig {
    public final SdkSettings settings;

    public HydraSDKConfig(SdkSettings settings) {
        this.settings = settings;
    }
}
