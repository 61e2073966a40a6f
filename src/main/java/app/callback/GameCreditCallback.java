/*
 * Handles the coin-credit reply for a finished game task in PlayTimeActivity. On HTTP success with
 * code 201 it stores the returned balance under "wallet" in the session and logs the message. Any
 * other outcome, including a network failure, changes nothing and shows nothing.
 */
package app.callback;

import android.util.Log;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class GameCreditCallback implements Callback<ApiResponse> {
    public final PlayTimeActivity activity;

    public GameCreditCallback(PlayTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (!response.isSuccessful()) return;
        ApiResponse res = response.body();
        if (res.getCode() == 201) {
            activity.session.saveValue(res.getBalance(), "wallet");
            Log.e("Game_CREDIT", "onResponse: " + res.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {

    }
}
