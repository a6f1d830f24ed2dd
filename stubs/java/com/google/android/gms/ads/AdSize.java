// Stand-in for the AdMob SDK's AdSize (not served by any registry here).
package com.google.android.gms.ads;

/**
 * The size of a banner; only the standard banner is asked for.
 */
public final class AdSize {
    /**
     * Carries no dimensions here, unlike the SDK's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
