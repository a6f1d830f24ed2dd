// Stand-in for the Hydra VPN SDK's backend API holder (not served by any registry here).
package d.a.b;

/**
 * Gives the backend's country API (b()).
 */
public class J {
    public final CountriesApi countries = new CountriesApi();

    public CountriesApi b() {
        return countries;
    }
}
