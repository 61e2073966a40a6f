/*
 * Counts down for a given duration and shows the seconds left once each second. When time runs out
 * it completes the task in WeburlActivity and marks the timer as finished. The countdown begins
 * only once a caller calls start().
 */
package app.callback;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.app.cashoutapp.ui.activity.WeburlActivity;

public final class WeburlCountDownTimer extends CountDownTimer {

    public final WeburlActivity activity;
    public WeburlCountDownTimer(WeburlActivity activity, long millisInFuture) {
        // The tick interval is 1000 ms, so onTick fires about once per second.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 4500 ms left logs and shows "4".
        Log.e("WebUrlActivity : ", "onTick: " + millisUntilFinished / 1000);
        Toast.makeText(activity.context, "" + millisUntilFinished / 1000, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        // completeTask runs before timerFinished becomes true, so during that call the flag still
        // reads false.
        activity.completeTask();
        activity.timerFinished = true;
    }
}
