// Stand-in for Facebook Audience Network's AdInternalSettings (not served by any registry here).
package com.facebook.ads.internal.settings;

/**
 * Network test settings. No ad is ever requested here, so test devices are ignored.
 */
public class AdInternalSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
