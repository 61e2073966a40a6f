// Stand-in for AndroidX PagerAdapter: makes the view of a page.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void destroyItem(ViewGroup container, int position, Object page) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
