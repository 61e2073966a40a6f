/*
 * Submits a withdrawal for one entry of WithdrawActivity's list once the account field holds text.
 * It shows the loading dialog, builds the request from that entry and the account text, and
 * enqueues it. WithdrawSubmitCallback then closes the dialogs and shows the result.
 */
package app.callback;

import android.view.View;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.WithdrawListResponse;
import com.app.cashoutapp.ui.activity.WithdrawActivity;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiService;
import utils.NetworkUtils;

public final class WithdrawClickListener implements View.OnClickListener{
    public final WithdrawActivity withdrawActivity;
    /**
     * Index into withdrawActivity.withdrawList; that list must already hold this index when the
     * click happens.
     */
    public final int position;

    public WithdrawClickListener(WithdrawActivity withdrawActivity, int position) {
        this.withdrawActivity = withdrawActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The empty check uses the untrimmed text, while the request sends the trimmed text.
        if (withdrawActivity.dialogBinding.accountInput.getText().toString().isEmpty()) {
            withdrawActivity.showMessage(withdrawActivity.getString(R.string.fill_required_detail));
        } else {
            // The loading dialog shown here is dismissed by WithdrawSubmitCallback on both success
            // and failure.
            withdrawActivity.loadingDialog.show();

            ApiService apiService = ApiClient.getClient(withdrawActivity).create(ApiService.class);
            ArrayList<WithdrawListResponse.Item> list = withdrawActivity.withdrawList;

            // Title, points, amount and id all come from the same list entry, followed by the
            // account text, the constants 2 and 2, the session's user id and 0.
            apiService.withdraw(
                    NetworkUtils.buildRequest(
                    list.get(position).getTitle(), list.get(position).getPoints(),
                    list.get(position).getAmount(), list.get(position).getId(),
                    withdrawActivity.dialogBinding.accountInput.getText().toString().trim(),
                    2, 2,
                    withdrawActivity.session.getUserId(), 0
            )).enqueue(new WithdrawSubmitCallback(withdrawActivity));

        }
    }
}
