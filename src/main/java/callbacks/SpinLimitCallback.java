package callbacks;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.SpinActivity;

import od.b0_2;
import od.b_2;
import od.d_2;

/** The day's spin limit: shows how many spins are left; with none left, play stays off. */
public final class SpinLimitCallback implements d_2<ApiResponse> {
    public final SpinActivity activity;

    public SpinLimitCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        if (response.a() && response.b.getCode() == 201) {
            SpinActivity.remainingCount = response.b.getLimit() - response.b.getCount();
            activity.remainingText.setText(String.valueOf(SpinActivity.remainingCount));
            if (SpinActivity.remainingCount <= 0) {
                activity.binding.play.setEnabled(false);
            }
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
    }
}
