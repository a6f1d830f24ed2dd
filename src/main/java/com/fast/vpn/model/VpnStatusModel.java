package com.fast.vpn.model;

/**
 * A state change of the VPN service.
 */
public class VpnStatusModel {
}
