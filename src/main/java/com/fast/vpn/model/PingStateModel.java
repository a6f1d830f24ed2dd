/*
 * A plain holder of one run's figures: every field is a long that defaults to 0, so a run that was
 * never filled reads as 0 ms and 0 packets. The setters store values exactly as given, with no
 * range checks.
 */
package com.fast.vpn.model;

/**
 * Figures of one ping run: times in milliseconds and packet counts.
 */
public class PingStateModel {
    private long avgTime;
    private long minTime;
    private long maxTime;
    /**
     * packetLost and packetTotal are separate counts. For example, 1 lost out of 4 sent is stored
     * as 1 and 4, not as a percentage.
     */
    private long packetLost;
    private long packetTotal;

    public PingStateModel() {
    }

    public long getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(long avgTime) {
        this.avgTime = avgTime;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public long getPacketLost() {
        return packetLost;
    }

    public void setPacketLost(long packetLost) {
        this.packetLost = packetLost;
    }

    public long getPacketTotal() {
        return packetTotal;
    }

    public void setPacketTotal(long packetTotal) {
        this.packetTotal = packetTotal;
    }
}
