/*
 * FragmentPagerAdapter that serves pages and tab titles from two parallel lists supplied by the
 * caller.
 */
package app.server.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ServerPagerAdapter extends FragmentPagerAdapter
{
    public final List<Fragment> fragments;
    /**
     * titles must have an entry for every index of fragments, because getPageTitle uses the same
     * position.
     */
    public final List<String> titles;

    public ServerPagerAdapter(final FragmentManager fm, final List<Fragment> fragments, final List<String> titles)
    {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int index)
    {
        return this.fragments.get(index);
    }

    @Override
    public int getCount()
    {
        // A null fragments list gives zero pages; getItem and getPageTitle have no such guard.
        return this.fragments != null ? this.fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(final int position)
    {
        return this.titles.get(position);
    }
}
