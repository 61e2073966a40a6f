/*
 * Counts three seconds down on the play button in one-second ticks. It then restores the button's
 * label and re-enables it only while SpinActivity.remainingCount is above zero.
 */
package callbacks;

import android.os.CountDownTimer;

import com.app.cashoutapp.R;
import com.app.cashoutapp.ui.activity.SpinActivity;

/** A short pause between spins: play is off and counts the seconds down. */
public final class SpinTimer extends CountDownTimer {
    public final SpinActivity activity;

    public SpinTimer(SpinActivity activity) {
        super(3000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.play.setEnabled(false);
        // Rounds up, so 2400 ms left shows 3 rather than 2.
        activity.binding.play.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.binding.play.setText(activity.getString(R.string.play));
        activity.binding.play.setEnabled(SpinActivity.remainingCount > 0);
    }
}
