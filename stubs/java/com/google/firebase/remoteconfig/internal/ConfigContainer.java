// Stand-in for Firebase Remote Config's config container (not served by any registry here).
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

/**
 * One set of config values by key.
 */
public class ConfigContainer {
    public final Map<String, String> values;

    public ConfigContainer(Map<String, String> values) {
        this.values = values;
    }
}
