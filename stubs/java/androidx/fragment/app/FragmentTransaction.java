// Stand-in for AndroidX's FragmentTransaction (not served by any registry here).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects fragment replacements and runs them, in order, on commit.
 */
public class FragmentTransaction {
    public final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Puts fragment in the container with id containerId in place of the fragments there. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    /** Runs the collected operations now; returns -1, as there is no back stack. */
    public int commit() {
        // Operations run at once here, whereas AndroidX schedules a committed transaction to run
        // later on the main thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
