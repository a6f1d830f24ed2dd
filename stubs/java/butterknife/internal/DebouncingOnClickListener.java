// Stand-in for the ButterKnife runtime's click listener base (not served by any registry here).
package butterknife.internal;

import android.view.View;

/**
 * Click listener base of the binding listeners: every click is handed to {@link #doClick(View)}.
 * Clicks are not debounced here.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // ButterKnife ignores further clicks until a runnable posted to the view enables clicks
        // again.
        doClick(v);
    }

    /** Handles a click on v. */
    public abstract void doClick(View v);
}
