/*
 * Counts down the given number of milliseconds in one-second ticks and logs the whole seconds
 * left. When the countdown finishes, it shows the owner's loading dialog and submits the result
 * through ApiService.submitScore, using the owner's gameId and user id. GameScoreCallback receives
 * the reply.
 */
package app.home;

import android.os.CountDownTimer;
import android.util.Log;

import api.ApiClient;
import api.ApiService;
import utils.NetworkUtils;

import com.app.cashoutapp.Responsemodel.ApiResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class GameTimer extends CountDownTimer {

    public final GameFragment owner;

    public GameTimer(GameFragment owner, long timer) {
        // The timer value is the total duration in milliseconds, and the 1000 interval makes
        // onTick fire about once a second.
        super(timer, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2500 ms left logs 2.
        Log.e("GameActivity : ", "onTick: " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // The loading dialog is shown before the request. GameScoreCallback dismisses it on a
        // response.
        owner.loadingDialog.show();
        Retrofit retrofit = ApiClient.getClient(owner.activity);
        Objects.requireNonNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        // gameId goes through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException before any request is sent.
        Call<ApiResponse> call = apiService.submitScore(NetworkUtils.buildRequest("", "", "", "", "",
                14, Integer.parseInt(owner.gameId), owner.session.getUserId(), 1));
        call.enqueue(new GameScoreCallback(owner));
    }
}
