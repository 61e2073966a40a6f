/*
 * Turns the server's limit reply into the remaining scratch count, stored in the static
 * ScratchActivity.remainingCount and shown in countText. Only code 201 on a successful reply is
 * used; any other code, or a failed call, changes nothing.
 */
package callbacks;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ScratchActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/** The day's scratch limit: shows how many cards are left. */
public final class ScratchLimitCallback implements Callback<ApiResponse> {
    public final ScratchActivity activity;

    public ScratchLimitCallback(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful() && response.body().getCode() == 201) {
            // A limit of 10 with 3 used gives 7.
            ScratchActivity.remainingCount = response.body().getLimit() - response.body().getCount();
            activity.countText.setText(String.valueOf(ScratchActivity.remainingCount));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
    }
}
