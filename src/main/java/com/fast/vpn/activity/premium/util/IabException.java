package com.fast.vpn.activity.premium.util;

/**
 * Thrown when an error occurs during billing operations.
 */
public class IabException extends Exception {
    /**
     * The result is kept so callers can read the response code, not only the message text.
     */
    public IabResult mResult;

    /**
     * r must not be null, because its message becomes the exception message.
     */
    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
