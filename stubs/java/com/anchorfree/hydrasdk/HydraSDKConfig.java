// Stand-in for the Hydra VPN SDK's configuration (not served by any registry here).
package com.anchorfree.hydrasdk;

import d.a.b.ea;

/**
 * SDK configuration built from its settings.
 */
public class HydraSDKConfig {
    public final ea settings;

    public HydraSDKConfig(ea settings) {
        this.settings = settings;
    }
}
