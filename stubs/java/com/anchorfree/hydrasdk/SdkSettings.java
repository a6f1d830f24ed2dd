// Stand-in for the Hydra VPN SDK's configuration settings (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * Three on/off settings of the SDK configuration.
 */
public class SdkSettings {
    public boolean d;
    public boolean f;
    public boolean g;
}
