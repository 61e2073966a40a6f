/*
 * Handles the answer to a bonus claim from the ClaimBonus screen and first closes its progress
 * dialog. When the call succeeds with code 201, it saves the returned balance under "wallet". It
 * then shows the result dialog with the server's message, or with the error text when the network
 * fails.
 */
package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ClaimBonus;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class ClaimBonusCallback implements Callback<ApiResponse> {
    public final ClaimBonus activity;

    public ClaimBonusCallback(ClaimBonus activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        activity.progressDialog.dismiss();
        ApiResponse res = response.body();
        boolean ok = response.isSuccessful() && res.getCode() == 201;
        if (ok) activity.session.saveValue(res.getBalance(), "wallet");
        activity.resultBinding.show(activity.dialog, ok, res == null ? "" : res.getMessage());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.resultBinding.show(activity.dialog, false, t.getMessage());
    }
}
