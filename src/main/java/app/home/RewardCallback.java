package app.home;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;

/** The answer to HomeFragment's offer reward claim: code 201 credits the wallet. */
public final class RewardCallback implements od.d_2<ApiResponse> {
    public final HomeFragment owner;

    public RewardCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(od.b_2<ApiResponse> call, od.b0_2<ApiResponse> response) {
        owner.loadingDialog.dismiss();
        ApiResponse body = response.b;
        if (response.a() && body.getCode() == 201) {
            owner.session.saveValue(body.getBalance(), "wallet");
            owner.showResultDialog(body.getMessage(), "");
        } else {
            owner.showResultDialog(body == null ? owner.getString(R.string.server_error) : body.getMessage(), "error");
        }
    }

    @Override
    public void e(od.b_2<ApiResponse> call, Throwable t) {
        owner.loadingDialog.dismiss();
    }
}
