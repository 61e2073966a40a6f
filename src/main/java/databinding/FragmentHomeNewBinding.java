/*
 * Holds the home fragment's views as passed in, without finding them itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.util.imageslider.SliderView;

/** The views of fragment_home_new (HomeItemsFragment); root and rootLayout are the same view. */
public class FragmentHomeNewBinding {
    /**
     * All fields are typed as plain View, so callers cast them to SliderView or RecyclerView to
     * use those types' methods.
     */
    public final View rootLayout, cvBanner, imageSlider, lytCpx, pb, recyclerView;

    public FragmentHomeNewBinding(FrameLayout root, CardView cvBanner, FrameLayout rootLayout, SliderView imageSlider,
                                  LinearLayout lytCpx, ProgressBar pb, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.cvBanner = cvBanner;
        this.imageSlider = imageSlider;
        this.lytCpx = lytCpx;
        this.pb = pb;
        this.recyclerView = recyclerView;
    }
}
