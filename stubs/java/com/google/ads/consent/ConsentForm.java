// Stand-in for the consent SDK's ConsentForm (not served by any registry here).
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import java.net.URL;

/**
 * A consent form with nothing to display: load reports it loaded at once, and show only logs.
 */
public class ConsentForm {
    public final Context context;
    public final URL privacyUrl;
    public final ConsentFormListener listener;

    public ConsentForm(Context context, URL privacyUrl, ConsentFormListener listener) {
        this.context = context;
        this.privacyUrl = privacyUrl;
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    /**
     * Unlike the consent SDK, which opens the form and reports when it opens and closes, this stub
     * calls no listener method.
     */
    public void show() {
        Log.i("ConsentForm", "show " + privacyUrl);
    }

    /**
     * Collects the listener; the ad options are accepted and ignored.
     */
    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withAdFreeOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, privacyUrl, listener);
        }
    }
}
