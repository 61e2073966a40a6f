/*
 * Keeps the hot offer screen's views from its constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.NoResultBinding;

/** The views of activity_hot_offer that HotOfferActivity uses. */
public class HotOfferBinding {
    /**
     * These three are typed as Object, so a caller must cast each one back to its real type before
     * use.
     */
    public final Object shimmerViewContainer, recyclerView, noResult;
    public final TextView toolbar;
    /**
     * The back button as a plain View, which is enough for setting a click listener.
     */
    public final View back;

    public HotOfferBinding(RelativeLayout root, RelativeLayout banner, ImageView back, RelativeLayout layoutToolbar,
                           NoResultBinding noResult, RecyclerView recyclerView, LinearLayout shimmerViewContainer,
                           TextView toolbar, int kind) {
        this.back = back;
        this.noResult = noResult;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.toolbar = toolbar;
    }
}
