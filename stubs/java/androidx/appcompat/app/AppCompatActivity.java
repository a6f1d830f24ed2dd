// Stand-in for AndroidX AppCompat's AppCompatActivity (not served by any registry here).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Activity that hosts fragments: its FragmentManager follows the activity through start, resume,
 * pause, stop and destroy, and moves the attached fragments along.
 */
public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Does nothing: the toolbar stays a plain view of the layout. */
    public void setSupportActionBar(Toolbar toolbar) {
    }

    /**
     * Only start through destroy reach the fragments here, whereas AndroidX's FragmentActivity
     * also dispatches create from onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}
