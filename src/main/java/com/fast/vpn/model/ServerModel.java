/*
 * Premium, quality, group, image and city have only getters, so only deserializing the backend
 * list fills them. Ip, countryName, countryCode, select and operator can also be set in code.
 * getListServerDetail sends this object as its body and returns one of the same type.
 */
package com.fast.vpn.model;

import java.io.Serializable;

/**
 * One VPN server of the backend list. Serializable, since it travels in intent extras.
 */
public class ServerModel implements Serializable {
    private boolean premium;
    private int quality;
    private String group;
    private String ip;
    private String image;
    private String countryName;
    /**
     * Initialised at declaration, so getCountryCode returns a non-null string unless something
     * later stores null.
     */
    private String countryCode = "";
    private String city;
    /**
     * A flag with its own setter that code flips on a server; nothing here keeps it unique across
     * a list.
     */
    private boolean select;
    /**
     * Has a setter but no getter.
     */
    private String operator;

    public ServerModel() {
    }

    public boolean isPremium() {
        return premium;
    }

    public int getQuality() {
        return quality;
    }

    public String getGroup() {
        return group;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getImage() {
        return image;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
