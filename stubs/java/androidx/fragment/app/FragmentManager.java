// Stand-in for AndroidX's FragmentManager (not served by any registry here).
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an activity's fragments, each in a container view, and moves them with the activity's
 * state. Transactions run at once on commit.
 */
public class FragmentManager {
    public final AppCompatActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private int hostState = Fragment.CREATED;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Detaches every fragment whose view sits in containerId, then attaches fragment there. */
    void replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + fragment);
        }
        // Old fragments are matched here by their view's parent, whereas AndroidX matches the
        // container id they were added with.
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old != fragment && old.view != null && old.view.getParent() == container) {
                remove(old);
            }
        }
        add(container, fragment);
    }

    /** Attaches fragment with its view in container, unless it is already attached. */
    void add(ViewGroup container, Fragment fragment) {
        if (fragments.contains(fragment)) {
            return;
        }
        fragments.add(fragment);
        fragment.attach(host, container, hostState);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.detach();
        }
    }

    public void dispatchStart() {
        moveAll(Fragment.STARTED);
    }

    public void dispatchResume() {
        moveAll(Fragment.RESUMED);
    }

    public void dispatchPause() {
        moveAll(Fragment.STARTED);
    }

    public void dispatchStop() {
        moveAll(Fragment.CREATED);
    }

    /** Destroys and detaches every fragment. */
    public void dispatchDestroy() {
        moveAll(Fragment.CREATED);
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }

    private void moveAll(int state) {
        hostState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(state);
        }
    }
}
