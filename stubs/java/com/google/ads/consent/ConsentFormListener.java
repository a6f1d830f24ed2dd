// Stand-in for the consent SDK's ConsentFormListener (not served by any registry here).
package com.google.ads.consent;

/**
 * Consent form events; every method does nothing unless overridden.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() { }

    public void onConsentFormOpened() { }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) { }

    public void onConsentFormError(String reason) { }
}
