/*
 * Has the same layout as ItemResponseDomain: one data list of ItemDomain, with no setter.
 */
package com.fast.vpn.model;

import java.util.List;

/**
 * The domain list as the remote config hands it over.
 */
public class ItemDomainResponse {
    private List<ItemDomain> data;

    public ItemDomainResponse() {
    }

    public List<ItemDomain> getData() {
        return data;
    }
}
