package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ClaimBonus;

import od.b0_2;
import od.b_2;
import od.d_2;

public final class ClaimBonusCallback implements d_2<ApiResponse> {
    public final ClaimBonus activity;

    public ClaimBonusCallback(ClaimBonus activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        activity.progressDialog.dismiss();
        ApiResponse res = response.b;
        boolean ok = response.a() && res.getCode() == 201;
        if (ok) activity.session.saveValue(res.getBalance(), "wallet");
        activity.resultBinding.show(activity.dialog, ok, res == null ? "" : res.getMessage());
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.resultBinding.show(activity.dialog, false, t.getMessage());
    }
}
