/*
 * Holds the four views of the coin history screen (root, no-result view, list and shimmer
 * container) exactly as passed in. Nothing is looked up or inflated here.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.NoResultBinding;

/** CoinHistoryFragment's view (fragment_coin_history), bound by the fragment itself. */
public final class CoinHistoryBinding {
    public final FrameLayout root;
    public final NoResultBinding noResult;
    public final RecyclerView recyclerView;
    public final LinearLayout shimmerViewContainer;

    public CoinHistoryBinding(FrameLayout root, NoResultBinding noResult, RecyclerView recyclerView,
                              LinearLayout shimmerViewContainer, int kind) {
        this.root = root;
        this.noResult = noResult;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
    }
}
