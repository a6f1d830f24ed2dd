// Stand-in for the consent SDK's ConsentInformation (not served by any registry here).
package com.google.ads.consent;

import android.content.Context;

/**
 * Process-wide consent state. The user is never in the EEA, and an info update answers at once
 * with the status last set (UNKNOWN until then).
 */
public class ConsentInformation {
    public static ConsentInformation instance;

    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        // Always false here; the consent SDK answers true for EEA or unknown locations.
        return false;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
