/*
 * TRAFFIC carries 1 and VPN_STATUS carries 2. MessageModel.type holds these numbers, not
 * ordinal(), so reordering the constants does not change them.
 */
package com.fast.vpn.model;

/**
 * Kinds of MessageModel events; getValues() is the number carried in the event.
 */
public enum MessageType {
    TRAFFIC(1),
    VPN_STATUS(2);

    private final int values;

    MessageType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
