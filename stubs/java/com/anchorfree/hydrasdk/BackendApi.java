// Stand-in for the Hydra VPN SDK's backend API holder (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * Gives the backend's country API (countries()).
 */
public class BackendApi {
    public final CountriesApi countries = new CountriesApi();

    public CountriesApi countries() {
        return countries;
    }
}
