/*
 * A request body for ServerService.insertPing that is built through setters; only sessionId and
 * after can be read back. The address, device, user and server fields describe one test run, and
 * before and after each hold a PingStateModel.
 */
package com.fast.vpn.model;

/**
 * Ping report of one connection: the address pinged, who pinged it from where, and the figures
 * before and after the VPN came up.
 */
public class PingModel {
    private int type;
    private String note;
    /**
     * A plain string; nothing here checks that it is a host or an IP.
     */
    private String address;
    /**
     * Takes any string, such as the line MacosUtils.DeviceInfo.collect() builds from manufacturer,
     * model, Android release and API level.
     */
    private String deviceInfo;
    private String userIp;
    private String userLocation;
    private String serverIp;
    private String serverLocation;
    private String sessionId;
    /**
     * before stays null until setBefore is called, and after stays null until setAfter; the object
     * does not require either to be set.
     */
    private PingStateModel before;
    private PingStateModel after;

    public PingModel() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBefore(PingStateModel before) {
        this.before = before;
    }

    /**
     * Returns null until setAfter has been called, so a caller can tell whether the second run has
     * been stored.
     */
    public PingStateModel getAfter() {
        return after;
    }

    public void setAfter(PingStateModel after) {
        this.after = after;
    }
}
