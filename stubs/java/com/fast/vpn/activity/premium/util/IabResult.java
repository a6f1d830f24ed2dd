// Stand-in for the in-app billing helper's IabResult (the helper is not in the source; no registry serves it).
package com.fast.vpn.activity.premium.util;

/**
 * Outcome of a billing operation: a response code (0 is success) and a message.
 */
public class IabResult {
    public final int response;
    public final String message;

    /**
     * The message is kept as given, whereas the real class adds the response's description to it.
     */
    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
