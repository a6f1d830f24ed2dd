// Stand-in for AndroidX AppCompat's SwitchCompat (not served by any registry here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The framework on/off switch under the AppCompat name.
 */
public class SwitchCompat extends Switch {
    /**
     * Extends the framework Switch here; AppCompat's SwitchCompat extends CompoundButton.
     */
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
