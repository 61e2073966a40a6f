/*
 * Lets one binding type serve two different layouts by storing their views in shared, loosely
 * typed slots. Which constructor ran decides what each slot holds, so callers must cast a slot to
 * the type that constructor stored. Slots a layout lacks are left null.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import views.NoResultBinding;

/**
 * HomeFragment's two layouts under one set of names: fragment_home (banner, back, no-result,
 * list, shimmer) and appdialog (close, description, image, info, start button, title).
 */
public class LayoutBinding {
    private final RelativeLayout root;
    /**
     * For fragment_home, closeButton is an ImageView, header a NoResultBinding, body the
     * RecyclerView and footer the shimmer LinearLayout. For appdialog, header is the title
     * TextView, body the RoundedImageView and footer the start button.
     */
    public final Object banner, closeButton, header, body, footer, infoText;
    public final TextView descriptionText;

    /** fragment_home. */
    public LayoutBinding(RelativeLayout root, RelativeLayout banner, ImageView back, RelativeLayout toolbarLayout,
                         NoResultBinding noResult, RecyclerView recyclerView, LinearLayout shimmer, TextView toolbar) {
        this.root = root;
        this.banner = banner;
        closeButton = back;
        header = noResult;
        body = recyclerView;
        footer = shimmer;
        infoText = null;
        descriptionText = null;
    }

    /** appdialog. */
    public LayoutBinding(RelativeLayout root, ImageView close, TextView desc, RoundedImageView image, TextView info,
                         AppCompatButton startOffer, TextView title, RelativeLayout up) {
        this.root = root;
        banner = null;
        closeButton = close;
        descriptionText = desc;
        body = image;
        infoText = info;
        footer = startOffer;
        header = title;
    }

    public View getRoot() {
        return root;
    }
}
