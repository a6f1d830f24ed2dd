// Stand-in for AndroidX ViewPager's PagerAdapter (not served by any registry here).
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a ViewPager's pages: each page is an object whose view the adapter puts in the pager.
 * notifyDataSetChanged tells the pager and its tabs to re-read count and titles.
 */
public abstract class PagerAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** Title of the page at position; null unless overridden. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates page position, adds its view to container and returns the page object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes page object, which was at position, from container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** True when view is the view of page object. */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Observers here only re-read the count, while AndroidX's ViewPager also asks getItemPosition
     * about each page.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
