// Stand-in for Material TabLayout: a row of tabs bound to a ViewPager that tells its listeners of a selection.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Unlike Material's TabLayout, a null pager or adapter throws here, adapter changes don't
     * rebuild the tabs, and each call adds another page listener.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Tab tab = new Tab();
            tab.position = i;
            tab.view = new TextView(getContext());
            tab.view.setPadding(16, 8, 16, 8);
            tab.setText(viewPager.getAdapter().getPageTitle(i) == null ? "\u25CF" : viewPager.getAdapter().getPageTitle(i));
            tab.view.setOnClickListener(v -> selectTab(tab, true));
            tabs.add(tab);
            addView(tab.view);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(getTabAt(position), true);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener);
    }

    /** Selects the tab: the pager follows, then the listeners hear of it. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        if (tab == null) return;
        if (pager != null && pager.getCurrentItem() != tab.position) {
            pager.setCurrentItem(tab.position);
            return;
        }
        mark(tab.position);
        // Only onTabSelected is called; Material's TabLayout also calls onTabUnselected for the
        // previous tab and onTabReselected for a repeat.
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabSelected(tab);
    }

    private void mark(int selected) {
        for (Tab tab : tabs) tab.view.setSelected(tab.position == selected);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        int position;
        TextView view;

        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
