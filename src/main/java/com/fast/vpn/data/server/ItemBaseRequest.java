/*
 * Fields are filled through setters and sent as the body of ServerService.getListServer,
 * getListDomain and getIpLocal; any field left unset stays 0.
 */
package com.fast.vpn.data.server;

/**
 * Request body of the list calls: a type, and the page as limit and offset.
 */
public class ItemBaseRequest {
    private int type;
    private int limit;
    private int offset;

    public ItemBaseRequest() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
