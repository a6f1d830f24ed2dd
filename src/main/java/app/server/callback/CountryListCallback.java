/*
 * Hydra SDK callback for a country list request; failures are ignored and a successful result is
 * cast to a list of Country.
 */
package app.server.callback;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.server.ServerActivity;

import java.util.List;

public class CountryListCallback implements com.anchorfree.hydrasdk.callbacks.Callback {

    public CountryListCallback(ServerActivity activity) {
    }

    @Override
    public void failure(HydraException ex) {
        // No operation needed
    }

    @Override
    public void success(Object data) {
        // The cast is unchecked: a result that is not a List throws ClassCastException here, and a
        // null result fails at the loop.
        List<Country> countries = (List<Country>) data;
        for (Country country : countries) {
        }
    }

}
