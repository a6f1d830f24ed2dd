// Stand-in for AndroidX's FragmentPagerAdapter (not served by any registry here).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages are fragments: page i is getItem(i), attached through the manager with
 * its view in the pager.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    /** The fragment shown as page position. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every instantiation here, while AndroidX calls it only when no fragment
        // is already tagged for that position.
        Fragment fragment = getItem(position);
        fm.add(container, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fm.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
