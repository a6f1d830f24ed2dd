/*
 * The message is fixed at construction and never changes afterwards.
 */
package com.fast.vpn.model;

/**
 * A failed request as the views show it: a generic message, or the cause's own message.
 */
public class ErrorModel {
    private String msg;

    public ErrorModel() {
        msg = "Could not reach the server. Please try again.";
    }

    public ErrorModel(Throwable throwable) {
        // With a null message, Throwable.toString() gives just the class name, for example
        // java.net.SocketTimeoutException.
        msg = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
    }

    public String getMsg() {
        return msg;
    }
}
