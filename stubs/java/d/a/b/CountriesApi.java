// Stand-in for the Hydra VPN SDK's country list request (not served by any registry here).
package d.a.b;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;

import java.util.ArrayList;
import java.util.List;

import d.a.b.a.a.n;
import d.a.b.b.c_2;

/**
 * Answers the country list: "NOT_AUTHORIZED" before login, otherwise the countries the stand-in
 * engine knows, which are none (it has no server catalogue).
 */
public class CountriesApi {

    public void a(n connectionType, c_2<List<Country>> callback) {
        if (!HydraSdk.e()) {
            callback.a(new ApiHydraException("NOT_AUTHORIZED"));
            return;
        }
        callback.a(new ArrayList<>());
    }
}
