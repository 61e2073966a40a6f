/*
 * Handles the coin-credit reply for a finished video task. Loading is hidden first. HTTP success
 * with code 201 stores the new balance under "wallet", sets AppConfig.balanceChanged and shows the
 * message as a success result.
 */
package app.callback;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import utils.AppConfig;

public final class PlayTimeCreditCallback implements Callback<ApiResponse> {
    public final PlayTimeActivity activity;

    public PlayTimeCreditCallback(PlayTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        PlayTimeActivity.hideLoading(activity);
        // The body is read before the success check because the fallback below needs it. For a
        // non-2xx status Retrofit's body() is null.
        ApiResponse res = response.body();
        if (response.isSuccessful()) {
            if (res.getCode() == 201) {
                activity.session.saveValue(res.getBalance(), "wallet");
                AppConfig.balanceChanged = true;
                activity.showResult(res.getMessage(), "");
                return;
            }
        }
        // Reached on a non-2xx status or a non-201 code. A missing body falls back to the
        // server_error string, and the result is tagged "error".
        activity.showResult(res == null ? activity.getString(R.string.server_error) : res.getMessage(), "error");
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        PlayTimeActivity.hideLoading(activity);
    }
}
