// Stand-in for Firebase Remote Config's config cache (not served by any registry here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one config container (fetched, activated or defaults): getBlocking() gives it or null,
 * put(..) puts one and answers it as a completed Task.
 */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer newContainer) {
        // The container is held in memory only; Firebase also writes it to a file.
        container = newContainer;
        return Tasks.forResult(newContainer);
    }

    public synchronized void clear() {
        container = null;
    }
}
