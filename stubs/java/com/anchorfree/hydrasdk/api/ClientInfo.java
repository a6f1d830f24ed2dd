// Stand-in for the Hydra VPN SDK's client info (not served by any registry here).
package com.anchorfree.hydrasdk.api;

/**
 * The backend base URL and carrier id the SDK is set up with.
 */
public class ClientInfo {
    public final String baseUrl;
    public final String carrierId;

    public ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder of the base URL and carrier id; build() builds.
     */
    public static class Builder {
        public String baseUrl;
        public String carrierId;

        public ClientInfo build() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
