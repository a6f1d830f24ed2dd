// Stand-in for the Hydra VPN SDK's country entry (not served by any registry here).
package com.anchorfree.hydrasdk.api.data;

/**
 * One country of the country list. The app uses it as a type only.
 */
public class Country {
}
