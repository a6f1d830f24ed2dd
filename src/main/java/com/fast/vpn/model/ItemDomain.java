/*
 * Only domain can be read back; log has a setter but no getter.
 */
package com.fast.vpn.model;

/**
 * One backend domain, with the reason it failed (an HTTP code or an error) when it did.
 */
public class ItemDomain {
    private String domain;
    private String log;

    public ItemDomain() {
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
