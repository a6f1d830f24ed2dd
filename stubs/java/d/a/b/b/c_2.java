// Stand-in for the Hydra VPN SDK's callback interface (not served by any registry here).
package d.a.b.b;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answer of an SDK call: a(value) on success, a(HydraException) on failure.
 */
public interface c_2<T> {
    void a(T value);

    void a(HydraException e);
}
