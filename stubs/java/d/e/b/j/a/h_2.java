// Stand-in for Firebase Remote Config's config container (not served by any registry here).
package d.e.b.j.a;

import java.util.Map;

/**
 * One set of config values by key.
 */
public class h_2 {
    public final Map<String, String> values;

    public h_2(Map<String, String> values) {
        this.values = values;
    }
}
