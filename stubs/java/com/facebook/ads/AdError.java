// Stand-in for Facebook Audience Network's AdError (not served by any registry here).
package com.facebook.ads;

/**
 * Why an ad failed: a code and a message.
 */
public class AdError {
    /** The network's error code for "no ad to show". */
    public static final int NO_FILL_ERROR_CODE = 1001;

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
