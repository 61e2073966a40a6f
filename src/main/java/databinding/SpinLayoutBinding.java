/*
 * Keeps the lucky wheel screen's banner, back and play buttons, point text and toolbar from its
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The lucky wheel screen (activity_spin). */
public class SpinLayoutBinding {
    public final RelativeLayout banner;
    public final ImageView back;
    public final AppCompatButton play;
    public final TextView spinvideopoint, toolbar;

    /**
     * The other views passed here are not kept as fields.
     */
    public SpinLayoutBinding(RelativeLayout root, RelativeLayout banner, ImageView back, CoordinatorLayout spinLayout,
                             AppCompatButton play, TextView spinvideopoint, TextView toolbar, TextView remainingLabel) {
        this.banner = banner;
        this.back = back;
        this.play = play;
        this.spinvideopoint = spinvideopoint;
        this.toolbar = toolbar;
    }
}
