/*
 * Reacts to a consent-status update for the main activity by saving the status with the consent
 * SDK and, when the status is still UNKNOWN, building and loading a consent form that offers
 * personalized ads, non-personalized ads and an ad-free choice. The form is stored on the activity
 * so ConsentFormLoadedListener can show it once loaded. Failures to update consent info are
 * ignored.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class MainConsentInfoListener implements ConsentInfoUpdateListener {
    public final MainActivity mainActivity;

    public MainConsentInfoListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        ConsentInformation.getInstance(mainActivity.activity).setConsentStatus(status);
        // Known statuses need no form; only UNKNOWN leads to asking the user.
        if (status == ConsentStatus.UNKNOWN) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("http://privacy.example/privacy.html");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            mainActivity.consentForm = new ConsentForm.Builder(mainActivity.activity, privacyUrl).withListener(new ConsentFormLoadedListener(this))
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .withAdFreeOption()
                    .build();
            mainActivity.consentForm.load();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) { }
}
