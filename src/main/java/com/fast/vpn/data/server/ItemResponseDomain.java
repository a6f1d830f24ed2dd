/*
 * The data list has no setter, so only deserialization fills it; getData returns null when the
 * answer carried no list.
 */
package com.fast.vpn.data.server;

import com.fast.vpn.model.ItemDomain;

import java.util.List;

/**
 * Backend answer with the domain list; also kept as JSON under PREF_LIST_DOMAIN.
 */
public class ItemResponseDomain {
    private List<ItemDomain> data;

    public ItemResponseDomain() {
    }

    public List<ItemDomain> getData() {
        return data;
    }
}
