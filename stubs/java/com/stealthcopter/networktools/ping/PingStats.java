// Stand-in for the networktools library's PingStats (not served by any registry here).
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * Totals of a ping run. The times, in milliseconds, are over the answered pings only, and 0
 * when none answered.
 */
public class PingStats {
    public final InetAddress address;
    public final long noPings;
    public final long packetsLost;
    public final long averageTimeTakenMillis;
    public final long minTimeTakenMillis;
    public final long maxTimeTakenMillis;

    public PingStats(InetAddress address, long noPings, long packetsLost, long averageTimeTakenMillis,
                     long minTimeTakenMillis, long maxTimeTakenMillis) {
        this.address = address;
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.averageTimeTakenMillis = averageTimeTakenMillis;
        this.minTimeTakenMillis = minTimeTakenMillis;
        this.maxTimeTakenMillis = maxTimeTakenMillis;
    }

    public long getNoPings() {
        return noPings;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public long getAverageTimeTakenMillis() {
        return averageTimeTakenMillis;
    }

    public long getMinTimeTakenMillis() {
        return minTimeTakenMillis;
    }

    public long getMaxTimeTakenMillis() {
        return maxTimeTakenMillis;
    }

    @Override
    public String toString() {
        return "PingStats{address=" + address + ", noPings=" + noPings + ", packetsLost=" + packetsLost
                + ", average=" + averageTimeTakenMillis + " ms, min=" + minTimeTakenMillis
                + " ms, max=" + maxTimeTakenMillis + " ms}";
    }
}
