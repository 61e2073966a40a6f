/*
 * Works like the scratch limit reply, but for SpinActivity: on code 201 it stores limit minus
 * count in the static remainingCount. SpinTimer later reads that value to decide whether to
 * re-enable play.
 */
package callbacks;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.SpinActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/** The day's spin limit: shows how many spins are left; with none left, play stays off. */
public final class SpinLimitCallback implements Callback<ApiResponse> {
    public final SpinActivity activity;

    public SpinLimitCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful() && response.body().getCode() == 201) {
            SpinActivity.remainingCount = response.body().getLimit() - response.body().getCount();
            activity.remainingText.setText(String.valueOf(SpinActivity.remainingCount));
            // A limit of 5 with 5 used gives 0 and turns play off. A count above the limit gives a
            // negative value, which also turns it off.
            if (SpinActivity.remainingCount <= 0) {
                activity.binding.play.setEnabled(false);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
    }
}
