/*
 * Keeps the scratch card screen's views from its constructor and finds one more view by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.app.cashoutapp.R;

/** The scratch card screen (activity_scratch). */
public class ScratchLayoutBinding {
    public final RelativeLayout banner;
    public final ScratchView scratchView;
    public final ImageView back;
    public final TextView codeText, spinvideopoint, toolbar;
    public final AppCompatButton play;
    /** A cover over the card, gone until needed. */
    public final View cardCover;

    /**
     * Only the banner, card, back button, code text, play button, point text and toolbar are
     * stored from the arguments.
     */
    public ScratchLayoutBinding(RelativeLayout root, RelativeLayout banner, ScratchView scratchView, ImageView back,
                                TextView codeText, LinearLayout coinLayout, AppCompatButton play,
                                TextView spinvideopoint, TextView toolbar) {
        this.banner = banner;
        this.scratchView = scratchView;
        this.back = back;
        this.codeText = codeText;
        this.play = play;
        this.spinvideopoint = spinvideopoint;
        this.toolbar = toolbar;
        // The cover is not passed in but found in root, so it is null if the layout has no
        // cardCover view.
        cardCover = root.findViewById(R.id.cardCover);
    }
}
