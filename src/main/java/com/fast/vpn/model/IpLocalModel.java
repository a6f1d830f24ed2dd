/*
 * Deserialization fills the location fields, and query is the only field with a setter, so code
 * can build an object that names just an address. Being Serializable lets it be put into an Intent
 * extra or a Bundle.
 */
package com.fast.vpn.model;

import java.io.Serializable;

/**
 * Answer of the IP-lookup service for one address: the address (query) and where it is.
 */
public class IpLocalModel implements Serializable {
    private String query;
    private String country;
    private String countryCode;
    private String city;
    private String timezone;
    private String zip;

    public IpLocalModel() {
    }

    public String getQuery() {
        return query;
    }

    /**
     * Building a body for getListIpLocal needs only this setter: query holds the address to look
     * up.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getZip() {
        return zip;
    }
}
