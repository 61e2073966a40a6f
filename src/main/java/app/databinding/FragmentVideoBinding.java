/*
 * Inflates fragment_home and collects its banner area, toolbar, list, shimmer placeholder and
 * no-result block. getRoot returns the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;

import views.NoResultBinding;

/** VideoFragment's views: the same list screen as HomeFragment's, so it inflates fragment_home. */
public class FragmentVideoBinding {
    private final View root;
    public final RelativeLayout BANNER;
    public final Tool tool;
    public final RecyclerView recyclerview;
    public final View shimmerViewContainer;
    public final NoResultBinding noResult;

    private FragmentVideoBinding(View root) {
        this.root = root;
        BANNER = root.findViewById(R.id.BANNER);
        tool = new Tool(root);
        recyclerview = root.findViewById(R.id.recycler_viewApps);
        shimmerViewContainer = root.findViewById(R.id.shimmer_view_container);
        // fragment_home must contain a view with id no_result, because that view is handed to
        // NoResultBinding.bind.
        noResult = NoResultBinding.bind(root.findViewById(R.id.no_result));
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout parameters;
        // adding it is left to the caller.
        return new FragmentVideoBinding(inflater.inflate(R.layout.fragment_home, null, false));
    }

    public View getRoot() {
        return root;
    }

    /** The toolbar: its title and back button. */
    public static class Tool {
        public final TextView toolbar;
        public final View back;

        /**
         * Built from the outer binding's root, so toolbar and back are both looked up inside
         * fragment_home.
         */
        Tool(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            back = root.findViewById(R.id.back);
        }
    }
}
