/*
 * Six kinds numbered 1 to 6. getValues() returns the declared number, not ordinal(), so
 * INSTALL_APP is 1 even though its ordinal is 0.
 */
package com.fast.vpn.model;

/**
 * Kinds of push message; getValues() is the number sent in the message's "type" field.
 */
public enum PushType {
    INSTALL_APP(1),
    OPEN_APP(2),
    OPEN_WEB(3),
    UPDATE(4),
    NEW_POST(5),
    NEW_COMMENT(6);

    private final int values;

    PushType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
