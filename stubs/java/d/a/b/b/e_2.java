// Stand-in for the Hydra VPN SDK's completable callback interface (not served by any registry here).
package d.a.b.b;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answer of an SDK call that has no value: complete() on success, a(HydraException) on failure.
 */
public interface e_2 {
    void complete();

    void a(HydraException e);
}
