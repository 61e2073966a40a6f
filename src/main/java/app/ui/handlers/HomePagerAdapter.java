/*
 * Serves the fragments passed to addFragment as pager pages, position n being the nth one added.
 * All pages should be added before the pager reads getCount, because adding one does not notify
 * the pager of a change.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** MainFragment's pages, in the order they are added. */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> pages = new ArrayList<>();

    public HomePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment) {
        pages.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
