// Stand-in for the consent SDK's ConsentStatus (not served by any registry here).
package com.google.ads.consent;

/**
 * The user's answer about personalised ads.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
