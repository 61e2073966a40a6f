package app.callback;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;

import od.b0_2;
import od.b_2;
import od.d_2;
import utils.AppConfig;

public final class PlayTimeCreditCallback implements d_2<ApiResponse> {
    public final PlayTimeActivity activity;

    public PlayTimeCreditCallback(PlayTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        PlayTimeActivity.hideLoading(activity);
        ApiResponse res = response.b;
        if (response.a()) {
            if (res.getCode() == 201) {
                activity.session.saveValue(res.getBalance(), "wallet");
                AppConfig.balanceChanged = true;
                activity.showResult(res.getMessage(), "");
                return;
            }
        }
        activity.showResult(res == null ? activity.getString(R.string.server_error) : res.getMessage(), "error");
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        PlayTimeActivity.hideLoading(activity);
    }
}
