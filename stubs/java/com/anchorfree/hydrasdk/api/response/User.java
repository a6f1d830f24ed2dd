// Stand-in for the Hydra VPN SDK's user answered by login (not served by any registry here).
package com.anchorfree.hydrasdk.api.response;

/**
 * The logged-in user. The app uses it as a type only.
 */
public class User {
}
