// Stand-in for AndroidX's ViewPager (not served by any registry here).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of its adapter's pages at a time. The pages are created when the adapter is set and
 * whenever it reports a change (new positions are added, positions past the count removed).
 */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final List<Object> pages = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows page item. */
    public void setCurrentItem(int item) {
        // An out-of-range item is kept as given and hides every page, whereas AndroidX clamps it
        // to the page range.
        currentItem = item;
        showCurrent();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void populate() {
        int count = adapter.getCount();
        while (pages.size() > count) {
            int position = pages.size() - 1;
            adapter.destroyItem(this, position, pages.remove(position));
        }
        while (pages.size() < count) {
            // Every page is created at once, unlike AndroidX, which keeps only the current page
            // and its neighbours.
            pages.add(adapter.instantiateItem(this, pages.size()));
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        showCurrent();
    }

    /** Makes the current page's view visible and hides the other pages. */
    private void showCurrent() {
        Object current = currentItem < pages.size() ? pages.get(currentItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }
}
