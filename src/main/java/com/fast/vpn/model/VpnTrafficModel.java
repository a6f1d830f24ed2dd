/*
 * An immutable pair of strings that are already formatted. No byte arithmetic happens here, so
 * callers format the counts before construction, and a view can show the getters' values as they
 * are.
 */
package com.fast.vpn.model;

/**
 * Traffic of the running session, as readable byte counts.
 */
public class VpnTrafficModel {
    private final String downloadSession;
    private final String uploadSession;

    public VpnTrafficModel(String downloadSession, String uploadSession) {
        this.downloadSession = downloadSession;
        this.uploadSession = uploadSession;
    }

    public String getDownloadSession() {
        return downloadSession;
    }

    public String getUploadSession() {
        return uploadSession;
    }
}
