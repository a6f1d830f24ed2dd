// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not served by any registry here).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * The vertical layout RecyclerView uses anyway.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
