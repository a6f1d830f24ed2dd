/*
 * Declares no fields and no methods beyond the no-argument constructor.
 */
package com.fast.vpn.model;

/**
 * An installed app entry of the stored app list; only its list type is read so far.
 */
public class AppInfoModel {

    public AppInfoModel() {
    }
}
