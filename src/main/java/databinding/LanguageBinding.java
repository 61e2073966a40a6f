/*
 * Keeps the language screen's views from its constructor; the loading block is stored under the
 * name emptyLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.NoResultBinding;

/** The language list (activity_language); emptyLayout is the loading block shown until the list arrives. */
public class LanguageBinding {
    public final ImageView back;
    public final NoResultBinding noResult;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TextView toolbar;

    /**
     * Only back, noResult, recyclerView, the loading block and toolbar are stored as fields.
     */
    public LanguageBinding(RelativeLayout root, ImageView back, RelativeLayout layoutToolbar, NoResultBinding noResult,
                           RecyclerView recyclerView, LinearLayout shimmerViewContainer, TextView toolbar) {
        this.back = back;
        this.noResult = noResult;
        this.recyclerView = recyclerView;
        this.emptyLayout = shimmerViewContainer;
        this.toolbar = toolbar;
    }
}
