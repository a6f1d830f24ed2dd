// Stand-in for the in-app billing helper's Purchase (the helper is not in the source; no registry serves it).
package com.fast.vpn.activity.premium.util;

/**
 * An owned item: its id and when it was bought, in milliseconds since the epoch.
 */
public class Purchase {
    public final String sku;
    public final long purchaseTime;

    public Purchase(String sku, long purchaseTime) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
