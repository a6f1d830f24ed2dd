// Stand-in for Firebase Remote Config's value lookup (not served by any registry here).
package d.e.b.j.a;

/**
 * Looks values up in the activated cache (a) and the defaults cache (b).
 */
public class m {
    public final ConfigCache a;
    public final ConfigCache b;

    public m(ConfigCache a, ConfigCache b) {
        this.a = a;
        this.b = b;
    }

    /**
     * The value of key in the cache's container, or null when it has none.
     */
    public static String a(ConfigCache cache, String key) {
        h_2 container = cache.c();
        return container == null ? null : container.values.get(key);
    }
}
