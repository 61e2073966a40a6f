// Stand-in for AndroidX FragmentPagerAdapter: pages are fragments shown through a FragmentManager.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * getItem runs for every page shown, while AndroidX reuses a fragment it already holds.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        manager.show(page, container);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        manager.hide((Fragment) page);
    }
}
