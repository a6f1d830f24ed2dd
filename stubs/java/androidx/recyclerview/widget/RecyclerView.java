// Stand-in for AndroidX's RecyclerView (not served by any registry here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list with one row per adapter item. Rows are created as the item count grows, kept
 * and rebound on every notifyDataSetChanged, and dropped when the count shrinks.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends LinearLayout {
    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Rows are always laid out vertically; the manager is only kept. */
    public void setLayoutManager(LayoutManager layoutManager) {
        // RecyclerView shows nothing without a layout manager, but here rows always stack
        // vertically, and the list never scrolls.
        this.layoutManager = layoutManager;
    }

    /** Shows adapter's items, replacing the rows of a previous adapter. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        // A null adapter throws NullPointerException here, while RecyclerView accepts null to
        // clear the list.
        adapter.recyclerView = this;
        bindRows();
    }

    /** Has no effect on this list. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    private void bindRows() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        while (holders.size() < count) {
            // viewType is always 0, because this Adapter has no getItemViewType to ask.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /**
     * Creates the row holders and binds items into them; notifyDataSetChanged rebinds the list it
     * is set on.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        /** Creates a row for parent; viewType is always 0 here. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Arranges the rows; this list always stacks them vertically. */
    public abstract static class LayoutManager {
    }
}
