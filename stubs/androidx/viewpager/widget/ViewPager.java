// Stand-in for AndroidX ViewPager: shows its adapter's current page and tells its listeners of a change.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the current page exists and there is no swiping; setOffscreenPageLimit is ignored, and
 * setCurrentItem ignores an out-of-range index where AndroidX clamps it.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private Object page;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter != null && item >= 0 && item < adapter.getCount() && item != current) show(item);
    }

    public void setOffscreenPageLimit(int limit) {
    }

    private void show(int item) {
        if (page != null) adapter.destroyItem(this, current, page);
        removeAllViews();
        current = item;
        page = adapter.getCount() > item ? adapter.instantiateItem(this, item) : null;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    /** Page change listener. */
    public interface OnPageChangeListener {
        default void onPageSelected(int position) {
        }
    }
}
