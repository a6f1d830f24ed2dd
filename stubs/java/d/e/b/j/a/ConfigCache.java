// Stand-in for Firebase Remote Config's config cache (not served by any registry here).
package d.e.b.j.a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one config container (fetched, activated or defaults): c() gives it or null, b(..) puts
 * one and answers it as a completed Task.
 */
public class ConfigCache {
    private h_2 container;

    public synchronized h_2 c() {
        return container;
    }

    public synchronized Task<h_2> b(h_2 newContainer) {
        container = newContainer;
        return Tasks.forResult(newContainer);
    }

    public synchronized void clear() {
        container = null;
    }
}
