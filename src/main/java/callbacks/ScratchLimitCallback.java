package callbacks;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ScratchActivity;

import od.b0_2;
import od.b_2;
import od.d_2;

/** The day's scratch limit: shows how many cards are left. */
public final class ScratchLimitCallback implements d_2<ApiResponse> {
    public final ScratchActivity activity;

    public ScratchLimitCallback(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        if (response.a() && response.b.getCode() == 201) {
            ScratchActivity.remainingCount = response.b.getLimit() - response.b.getCount();
            activity.countText.setText(String.valueOf(ScratchActivity.remainingCount));
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
    }
}
