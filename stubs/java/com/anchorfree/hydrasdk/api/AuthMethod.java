// Stand-in for the Hydra VPN SDK's login method (not served by any registry here).
package com.anchorfree.hydrasdk.api;

/**
 * How login is made; anonymous() gives the anonymous method.
 */
public class AuthMethod {

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
