// Stand-in for the in-app billing helper's Inventory (the helper is not in the source; no registry serves it).
package com.fast.vpn.activity.premium.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by id. The billing stand-in always answers an empty one; only a
 * test's own call to addPurchase puts a purchase in (nothing in the app calls it).
 */
public class Inventory {
    public final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
