// Stand-in for Facebook Audience Network's Ad type (not served by any registry here).
package com.facebook.ads;

/**
 * Any ad that reports its events to a listener.
 */
public interface Ad {
}
