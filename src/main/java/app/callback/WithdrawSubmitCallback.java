/*
 * Handles the result of a withdrawal request from WithdrawActivity. Any response closes both the
 * loading and withdraw dialogs and shows an ad before the result dialog appears. Code 201 stores
 * the returned balance as the wallet value. Other outcomes show an error dialog with the server's
 * message or the generic server error. A network failure closes both dialogs and shows the failure
 * message in a toast, with no ad.
 */
package app.callback;

import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.WithdrawActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawSubmitCallback implements Callback<ApiResponse> {
    public final WithdrawActivity withdrawActivity;

    public WithdrawSubmitCallback(WithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        WithdrawActivity activity = withdrawActivity;
        activity.loadingDialog.dismiss();
        activity.withdrawDialog.dismiss();
        // The ad is shown for every response, success or not, and before the result dialog.
        activity.adManager.showAd();
        if (response.isSuccessful() && response.body().getCode() == 201) {
            // The returned balance replaces the stored "wallet" value, which both login callbacks
            // also write.
            activity.session.saveValue(response.body().getBalance(), "wallet");
            // An empty second argument marks success; the error branch passes "error".
            activity.showResultDialog(response.body().getMessage(), "");
        } else {
            activity.showResultDialog(response.body() == null ? activity.getString(R.string.server_error) : response.body().getMessage(), "error");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        WithdrawActivity activity = withdrawActivity;
        activity.withdrawDialog.dismiss();
        activity.loadingDialog.dismiss();
        // Prefixing "" turns a null message into the text "null" instead of failing.
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
