// Stand-in for the Hydra VPN SDK's completable callback interface (not served by any registry here).
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answer of an SDK call that has no value: complete() on success, error(HydraException) on failure.
 */
public interface CompletableCallback {
    void complete();

    void error(HydraException e);
}
