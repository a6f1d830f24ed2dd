// Stand-in for AndroidX AppCompat's AppCompatRatingBar (not served by any registry here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The framework rating bar under the AppCompat name.
 */
public class AppCompatRatingBar extends RatingBar {
    /**
     * Only this constructor exists; AppCompat also offers (Context) and (Context, AttributeSet,
     * int).
     */
    public AppCompatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
