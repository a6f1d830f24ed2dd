/*
 * Immutable: type and both models are fixed in the constructor. A receiver compares getType() with
 * MessageType.TRAFFIC.getValues() (1) or VPN_STATUS.getValues() (2) and then reads the matching
 * getter. Nothing in this class ties the models to type.
 */
package com.fast.vpn.model;

/**
 * Event the VPN service posts on the event bus: a traffic count or a status change, told apart by
 * type (a MessageType value).
 */
public class MessageModel {
    private final int type;
    private final VpnTrafficModel vpnTrafficModel;
    private final VpnStatusModel vpnStatusModel;

    public MessageModel(int type, VpnTrafficModel vpnTrafficModel, VpnStatusModel vpnStatusModel) {
        this.type = type;
        this.vpnTrafficModel = vpnTrafficModel;
        this.vpnStatusModel = vpnStatusModel;
    }

    public int getType() {
        return type;
    }

    public VpnTrafficModel getVpnTrafficModel() {
        return vpnTrafficModel;
    }

    public VpnStatusModel getVpnStatusModel() {
        return vpnStatusModel;
    }
}
