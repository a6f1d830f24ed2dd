/*
 * Carries what the client reports to the settings call: the device and app versions, its country
 * and IP, a note, and the domains that failed. Each field has only a setter, so a field that is
 * never set stays null, or 0 for the int fields.
 */
package com.fast.vpn.data.server;

import com.fast.vpn.model.ItemDomain;

import java.util.List;

/**
 * Request body of the settings call: the device and app versions, where the user is, and the
 * domains that failed so far.
 */
public class ItemAppSettingRequest {
    private String androidBrand;
    private int androidVersion;
    private int appVersion;
    /**
     * Null unless it is set, which is not the same as an empty list of failed domains.
     */
    private List<ItemDomain> listErrorDomain;
    private String countryCode;
    private String ip;
    private String note;

    public ItemAppSettingRequest() {
    }

    public void setAndroidBrand(String androidBrand) {
        this.androidBrand = androidBrand;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setListErrorDomain(List<ItemDomain> listErrorDomain) {
        this.listErrorDomain = listErrorDomain;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
