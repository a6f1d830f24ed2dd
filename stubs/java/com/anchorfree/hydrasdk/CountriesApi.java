// Stand-in for the Hydra VPN SDK's country list request (not served by any registry here).
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.data.ConnectionType;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the country list: "NOT_AUTHORIZED" before login, otherwise the countries the stand-in
 * engine knows, which are none (it has no server catalogue).
 */
public class CountriesApi {

    public void load(ConnectionType connectionType, Callback<List<Country>> callback) {
        if (!HydraSdk.isLoggedIn()) {
            callback.failure(new ApiHydraException("NOT_AUTHORIZED"));
            return;
        }
        // This always returns an empty list, whereas the real SDK fetches the countries from its
        // backend.
        callback.success(new ArrayList<>());
    }
}
