// Stand-in for AndroidX Core's NestedScrollView (not served by any registry here).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertically scrolling frame: the framework ScrollView under the AndroidX name.
 */
public class NestedScrollView extends ScrollView {
    /**
     * This class extends the framework ScrollView here, while the AndroidX class extends
     * FrameLayout.
     */
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
