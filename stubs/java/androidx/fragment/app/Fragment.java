// Stand-in for AndroidX's Fragment (not served by any registry here).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A part of an activity's screen with its own lifecycle. Its FragmentManager attaches it
 * (onAttach, onCreate, onCreateView, onViewCreated), then moves it with the host through
 * onStart, onResume, onPause and onStop, and detaches it with onDestroy.
 */
public class Fragment {
    static final int DETACHED = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = DETACHED;
    AppCompatActivity host;
    View view;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Returns the fragment's view, or null for a fragment without one. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** True between attach and detach. */
    public boolean isAdded() {
        return host != null;
    }

    public Resources getResources() {
        return requireHost().getResources();
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    private AppCompatActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /**
     * Attaches to host and builds the view into container (the view is added before onViewCreated),
     * then catches up with the given host state.
     */
    void attach(AppCompatActivity host, ViewGroup container, int hostState) {
        this.host = host;
        onAttach(host);
        // savedInstanceState is always null here, since no fragment state is saved or restored.
        onCreate(null);
        state = CREATED;
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            container.addView(view);
            onViewCreated(view, null);
        }
        moveTo(hostState);
    }

    /** Steps down to created, destroys, and takes the view out of its container. */
    void detach() {
        moveTo(CREATED);
        // Unlike AndroidX, onDestroyView and onDetach are never called, so onDestroy is the last
        // callback.
        onDestroy();
        state = DETACHED;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        host = null;
    }

    /** Moves between created, started and resumed one step at a time. */
    void moveTo(int target) {
        // Overrides need not call super here, while AndroidX throws SuperNotCalledException when
        // onStart or onResume skips it.
        while (state < target) {
            state++;
            if (state == STARTED) {
                onStart();
            } else if (state == RESUMED) {
                onResume();
            }
        }
        while (state > target) {
            if (state == RESUMED) {
                onPause();
            } else if (state == STARTED) {
                onStop();
            }
            state--;
        }
    }
}
