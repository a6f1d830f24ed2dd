// Stand-in for the networktools library's PingResult (not served by any registry here).
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * The outcome of one ping: whether the address answered and how long it took, in seconds.
 */
public class PingResult {
    public final InetAddress address;
    public final boolean reachable;
    public final float timeTaken;
    public final String fullString;

    public PingResult(InetAddress address, boolean reachable, float timeTaken, String fullString) {
        this.address = address;
        this.reachable = reachable;
        this.timeTaken = timeTaken;
        this.fullString = fullString;
    }

    public boolean isReachable() {
        return reachable;
    }
}
