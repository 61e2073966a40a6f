/*
 * Inflates fragment_tab and finds its loading, empty and list views by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;

/** The views of fragment_tab, the list of MainFragment's offers and games tabs. */
public class FragmentTabBinding {
    public final View root, loadingLayout, emptyLayout;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from inflate.
     */
    private FragmentTabBinding(View root) {
        this.root = root;
        loadingLayout = root.findViewById(R.id.loadingLayout);
        emptyLayout = root.findViewById(R.id.no_result);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds root to its container itself.
        return new FragmentTabBinding(inflater.inflate(R.layout.fragment_tab, null, false));
    }
}
