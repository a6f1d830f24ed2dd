/*
 * Shows the consent form on the free main activity as soon as it finishes loading; opened, closed
 * and error events are ignored, so the chosen status is not read here.
 */
package app.home.callbacks;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class FreeConsentFormListener extends ConsentFormListener {
    public final FreeConsentInfoListener owner;

    public FreeConsentFormListener(FreeConsentInfoListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConsentFormLoaded() {
        // consentForm is assigned by FreeConsentInfoListener before it calls load().
        owner.mainActivity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() { }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) { }

    @Override
    public void onConsentFormError(String errorDescription) { }
}
