/*
 * Handles the server's answer to a reward claim for HomeFragment. It always closes the loading
 * dialog first, and on a successful reply with code 201 it stores the new balance before showing
 * the message.
 */
package app.home;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to HomeFragment's offer reward claim: code 201 credits the wallet. */
public final class RewardCallback implements Callback<ApiResponse> {
    public final HomeFragment owner;

    public RewardCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        owner.loadingDialog.dismiss();
        ApiResponse body = response.body();
        if (response.isSuccessful() && body.getCode() == 201) {
            // The balance is stored under "wallet", the key MainFragment.onResume reads to show
            // the coins.
            owner.session.saveValue(body.getBalance(), "wallet");
            owner.showResultDialog(body.getMessage(), "");
        } else {
            owner.showResultDialog(body == null ? owner.getString(R.string.server_error) : body.getMessage(), "error");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A network failure only closes the loader, and no result dialog appears.
        owner.loadingDialog.dismiss();
    }
}
