package app.callback;

import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.WithdrawActivity;

public final class WithdrawSubmitCallback implements od.d_2<ApiResponse> {
    public final WithdrawActivity withdrawActivity;

    public WithdrawSubmitCallback(WithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void b(od.b_2<ApiResponse> call, od.b0_2<ApiResponse> response) {
        WithdrawActivity activity = withdrawActivity;
        activity.loadingDialog.dismiss();
        activity.withdrawDialog.dismiss();
        activity.adManager.showAd();
        if (response.a() && response.b.getCode() == 201) {
            activity.session.saveValue(response.b.getBalance(), "wallet");
            activity.showResultDialog(response.b.getMessage(), "");
        } else {
            activity.showResultDialog(response.b == null ? activity.getString(R.string.server_error) : response.b.getMessage(), "error");
        }
    }

    @Override
    public void e(od.b_2<ApiResponse> call, Throwable t) {
        WithdrawActivity activity = withdrawActivity;
        activity.withdrawDialog.dismiss();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
