/*
 * The list is filled only by deserializing a getListServer answer, since data has no setter;
 * getData returns null when none arrived.
 */
package com.fast.vpn.data.server;

import com.fast.vpn.model.ServerModel;

import java.util.List;

/**
 * Backend answer with the server list; also kept as JSON under LIST_SERVER.
 */
public class ItemResponseServer {
    private List<ServerModel> data;

    public ItemResponseServer() {
    }

    public List<ServerModel> getData() {
        return data;
    }
}
