/*
 * Counts down a PlayTimeActivity task and, when it ends, asks the server to credit the task's
 * coins. Each tick copies the remaining milliseconds into activity.timeLeft and shows whole
 * seconds. onFinish sends the credit request only when timeLeft is 0, using a coinId picked by
 * taskType: 10 for "video", 14 for "game" and 9 for "web". Replies go to PlayTimeCreditCallback,
 * GameCreditCallback and PlayTimeWalletCallback respectively, and any other taskType sends
 * nothing.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.util.Log;

import com.app.cashoutapp.ui.activity.PlayTimeActivity;

import api.ApiClient;
import api.ApiService;
import utils.NetworkUtils;
import w3.CountdownTimer;

public final class PlayTimeTimer extends CountdownTimer {
    public final PlayTimeActivity activity;

    public PlayTimeTimer(PlayTimeActivity activity, long millis) {
        super(millis);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 4999 ms shows 4.
        int seconds = (int) millisUntilFinished / 1000;
        Log.e("PLAY_TIME_TAG", "onTimerTick: " + seconds);
        // onFinish checks timeLeft, so it has to be refreshed on every tick.
        activity.timeLeft = millisUntilFinished;
        activity.binding.timerText.setText(String.valueOf(seconds));
    }

    @Override
    public void onFinish() {
        // If timeLeft still holds a non-zero value when the timer finishes, no credit is
        // requested.
        if (activity.timeLeft == 0) {
            if (activity.taskType.equals("video")) {
                activity.showLoading();
                ApiService apiService = ApiClient.getClient(activity).create(ApiService.class);
                String mobile = "", email = "", currency = "";
                int coinId = 10;
                // activity.coins must hold an integer string; otherwise parseInt throws
                // NumberFormatException.
                int addCoin = Integer.parseInt(activity.coins);
                String uniqueIMEIid = activity.session.getDeviceId();
                int paymentId = 1;
                apiService.addCoins(NetworkUtils.buildRequest(mobile, email, "", "", currency, coinId, addCoin, uniqueIMEIid, paymentId)
                ).enqueue(new PlayTimeCreditCallback(activity));
            } else if (activity.taskType.equals("game")) {
                // The game branch shows no loading indicator, which matches GameCreditCallback
                // never hiding one.
                ApiService apiService = ApiClient.getClient(activity.context).create(ApiService.class);
                String mobile = "", email = "", currency = "";
                int coinId = 14;
                int addCoin = Integer.parseInt(activity.coins);
                String uniqueIMEIid = activity.session.getDeviceId();
                int paymentId = 1;
                apiService.addCoins(NetworkUtils.buildRequest(mobile, email, "", "", currency, coinId, addCoin, uniqueIMEIid, paymentId)
                ).enqueue(new GameCreditCallback(activity));
            } else if (activity.taskType.equals("web")) {
                activity.showLoading();
                ApiService apiService = ApiClient.getClient(activity).create(ApiService.class);
                String mobile = "", email = "", currency = "";
                int coinId = 9;
                int addCoin = Integer.parseInt(activity.coins);
                String uniqueIMEIid = activity.session.getDeviceId();
                int paymentId = 1;
                apiService.addCoins(NetworkUtils.buildRequest(mobile, email, "", "", currency, coinId, addCoin, uniqueIMEIid, paymentId)
                ).enqueue(new PlayTimeWalletCallback(activity));
            }
        }
    }
}
