/*
 * Built through setters and posted by insertSession, insertLastExperience and insertFeedBack. Only
 * sessionId, serverIp and serverLocation can be read back; rating, reason, reasonDetail and type
 * are write-only in this class. The same shape comes back as the data of ItemBaseResponse.
 */
package com.fast.vpn.model;

/**
 * One VPN session: the server it used, and the rating and reason the user gave it afterwards.
 */
public class SessionModel {
    private String sessionId;
    private String serverIp;
    private String serverLocation;
    /**
     * A float, so a fractional rating such as 3.5 is stored as given.
     */
    private float rating;
    /**
     * reason is an int code, and reasonDetail holds free text alongside it.
     */
    private int reason;
    private String reasonDetail;
    private int type;

    public SessionModel() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
