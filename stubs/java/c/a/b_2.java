// Stand-in for the ButterKnife runtime's click listener base, under its obfuscated name (not served by any registry here).
package c.a;

import android.view.View;

/**
 * Click listener base of the binding listeners: every click is handed to {@link #a(View)}.
 */
public abstract class b_2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        a(v);
    }

    /** Handles a click on v. */
    public abstract void a(View v);
}
