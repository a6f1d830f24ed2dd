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

    public static a_2 newBuilder() {
        return new a_2();
    }

    /**
     * Builder: c is the base URL, a the carrier id; a() builds.
     */
    public static class a_2 {
        public String c;
        public String a;

        public ClientInfo a() {
            return new ClientInfo(c, a);
        }
    }
}
