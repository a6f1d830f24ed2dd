// Stand-in for Material Components' TabLayout (not served by any registry here).
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page title of a ViewPager's adapter; tapping a tab shows its page.
 */
public class TabLayout extends LinearLayout {
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the tabs from the pager's adapter (set beforehand) and rebuilds them on its changes. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Only adapter changes are watched here, so swiping the pager leaves the marked tab stale,
        // and a null adapter fails; Material's TabLayout follows page changes and accepts a null
        // adapter.
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populateTabs();
            }
        });
        populateTabs();
    }

    private void populateTabs() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        markSelected();
    }

    private void select(int position) {
        viewPager.setCurrentItem(position);
        markSelected();
    }

    /** Marks the tab of the pager's current page; the others are dimmed. */
    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == viewPager.getCurrentItem();
            getChildAt(i).setSelected(selected);
            getChildAt(i).setAlpha(selected ? 1f : 0.6f);
        }
    }
}
