// Stand-in for the AdMob SDK's AdRequest (not served by any registry here).
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing, because no ad is ever fetched.
 */
public class AdRequest {
    /** The SDK's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Builds an AdRequest; test devices are accepted and ignored.
     */
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // The device id is ignored here; the SDK marks that device for test ads.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
