// Stand-in for the Hydra VPN SDK's callback interface (not served by any registry here).
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answer of an SDK call: success(value) on success, failure(HydraException) on failure.
 */
public interface Callback<T> {
    void success(T value);

    void failure(HydraException e);
}
