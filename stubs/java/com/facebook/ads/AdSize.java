// Stand-in for Facebook Audience Network's AdSize (not served by any registry here).
package com.facebook.ads;

/**
 * The size of a banner; only the 50 dp banner is asked for.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
