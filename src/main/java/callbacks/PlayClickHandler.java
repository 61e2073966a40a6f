/*
 * Handles taps for a SpinActivity's wheel; only kind 1 acts, and any other kind ignores the tap.
 */
package callbacks;

import android.view.View;

import com.app.cashoutapp.ui.activity.SpinActivity;

import java.util.Random;

import rubikstudio.library.LuckyWheelView;

/** Kind 1: the play button spins the wheel to a random piece. */
public final class PlayClickHandler implements View.OnClickListener {
    public final int kind;
    public final SpinActivity activity;
    public final LuckyWheelView wheel;

    public PlayClickHandler(int kind, SpinActivity activity, LuckyWheelView wheel) {
        this.kind = kind;
        this.activity = activity;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // The button is disabled first so a second tap cannot start another spin during the
            // turn. The target index is uniform over 0 to size−1, which is 0..7 for eight pieces.
            // An empty wheelItems makes nextInt(0) throw.
            v.setEnabled(false);
            wheel.startLuckyWheelWithTargetIndex(new Random().nextInt(activity.wheelItems.size()));
        }
    }
}
