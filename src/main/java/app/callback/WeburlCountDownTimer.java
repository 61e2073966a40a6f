package app.callback;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.app.cashoutapp.ui.activity.WeburlActivity;

public final class WeburlCountDownTimer extends CountDownTimer {

    public final WeburlActivity activity;
    public WeburlCountDownTimer(WeburlActivity activity, long l) {
        super(l, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        Log.e("WebUrlActivity : ", "onTick: " + l / 1000);
        Toast.makeText(activity.context, "" + l / 1000, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        int weburlTimer = WeburlActivity.REQUEST_CODE;
        activity.completeTask();
        activity.timerFinished = true;
    }
}
