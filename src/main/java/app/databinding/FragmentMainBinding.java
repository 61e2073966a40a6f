/*
 * Inflates fragment_main and looks up its views once, keeping them in fields. MainFragment then
 * uses them without repeated findViewById calls, and getRoot returns the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.cashoutapp.R;
import com.google.android.material.tabs.TabLayout;

/** MainFragment's view (fragment_main): the user header, the coin box, the tab buttons and the pager. */
public final class FragmentMainBinding {
    private final View root;
    public final TextView coins, username, tvWelcome;
    public final ImageView icon, reloadImage;
    public final ViewPager catviewpager;
    public final TabLayout tablayout;
    public final View refresh, topPick, offers, playzone, layoutCoin;

    private FragmentMainBinding(View root) {
        this.root = root;
        coins = root.findViewById(R.id.coins);
        username = root.findViewById(R.id.username);
        tvWelcome = root.findViewById(R.id.tvWelcome);
        icon = root.findViewById(R.id.icon);
        reloadImage = root.findViewById(R.id.reloadImage);
        catviewpager = root.findViewById(R.id.catviewpager);
        tablayout = root.findViewById(R.id.tablayout);
        refresh = root.findViewById(R.id.refresh);
        topPick = root.findViewById(R.id.topPick);
        offers = root.findViewById(R.id.offers);
        playzone = root.findViewById(R.id.playzone);
        layoutCoin = root.findViewById(R.id.layoutCoin);
    }

    /**
     * attach goes straight to inflate. With true, the view is added to parent and inflate returns
     * the parent, so root and getRoot would then be the parent rather than fragment_main's own top
     * view.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
