// Stand-in for AndroidX AppCompat's Toolbar (not served by any registry here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework toolbar under the AppCompat name.
 */
public class Toolbar extends android.widget.Toolbar {
    /**
     * Extends the framework Toolbar here; AppCompat's Toolbar extends ViewGroup.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
