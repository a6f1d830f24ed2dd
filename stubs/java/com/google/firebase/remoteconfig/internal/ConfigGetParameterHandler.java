// Stand-in for Firebase Remote Config's value lookup (not served by any registry here).
package com.google.firebase.remoteconfig.internal;

/**
 * Looks values up in the activated cache and the defaults cache.
 */
public class ConfigGetParameterHandler {
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /**
     * The value of key in the cache's container, or null when it has none.
     */
    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        return container == null ? null : container.values.get(key);
    }
}
