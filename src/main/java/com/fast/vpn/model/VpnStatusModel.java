package com.fast.vpn.model;

/**
 * A state change of the VPN service.
 */
public class VpnStatusModel {
    public final String state;

    public VpnStatusModel(String state) {
        this.state = state;
    }
}
