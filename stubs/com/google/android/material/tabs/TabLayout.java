// Stand-in for Material TabLayout: a row of tabs bound to a ViewPager; H holds the selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<c_2> H = new ArrayList<>();
    private final ArrayList<g_2> tabs = new ArrayList<>();
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            g_2 tab = new g_2();
            tab.d = i;
            tab.view = new TextView(getContext());
            tab.view.setPadding(16, 8, 16, 8);
            tab.setText(viewPager.getAdapter().getPageTitle(i) == null ? "\u25CF" : viewPager.getAdapter().getPageTitle(i));
            tab.view.setOnClickListener(v -> j(tab, true));
            tabs.add(tab);
            addView(tab.view);
        }
        viewPager.v(new ViewPager.j_2() {
            @Override
            public void onPageSelected(int position) {
                j(getTabAt(position), true);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    public g_2 getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public g_2 g(int index) {
        return getTabAt(index);
    }

    public void selectTab(g_2 tab, boolean updateIndicator) {
        j(tab, updateIndicator);
    }

    /** Selects the tab: the pager follows, then the listeners hear of it. */
    public void j(g_2 tab, boolean updateIndicator) {
        if (tab == null) return;
        if (pager != null && pager.getCurrentItem() != tab.d) {
            pager.setCurrentItem(tab.d);
            return;
        }
        mark(tab.d);
        for (c_2 listener : new ArrayList<>(H)) if (listener instanceof d_2) ((d_2) listener).a(tab);
    }

    private void mark(int selected) {
        for (g_2 tab : tabs) tab.view.setSelected(tab.d == selected);
    }

    public interface c_2 {
    }

    public interface d_2 extends c_2 {
        void a(g_2 tab);

        void b();

        void c();
    }

    /** A tab; d is its position. */
    public static class g_2 {
        public int d;
        TextView view;

        public g_2 setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
