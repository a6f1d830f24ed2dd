// Stand-in for the consent SDK's ConsentInfoUpdateListener (not served by any registry here).
package com.google.ads.consent;

/**
 * Answer to a consent info update.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
