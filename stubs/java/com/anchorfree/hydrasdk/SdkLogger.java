// Stand-in for the Hydra VPN SDK's logger (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * Keeps the SDK's log level.
 */
public class SdkLogger {
    public int level;

    public void setLogLevel(int level) {
        this.level = level;
    }
}
