// Stand-in for the Hydra VPN SDK's server credentials (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * The server of the connected session; getServerIp() gives its address.
 */
public class ServerCredentials {
    public final String address;

    public ServerCredentials(String address) {
        this.address = address;
    }

    public String getServerIp() {
        return address;
    }
}
