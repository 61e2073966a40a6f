/*
 * Fills the withdraw options list in WithdrawActivity from the server response. A successful,
 * non-empty response appends the items to the activity's list, refreshes the adapter and swaps the
 * loading layout for the list. A null or empty list, a failed status and a network failure all
 * hide the loading layout and show the no-result view.
 */
package app.callback;

import android.view.View;
import android.widget.RelativeLayout;

import com.app.cashoutapp.Responsemodel.WithdrawListResponse;
import com.app.cashoutapp.ui.activity.WithdrawActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawListCallback implements Callback<WithdrawListResponse> {
    public final WithdrawActivity withdrawActivity;

    public WithdrawListCallback(WithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void onResponse(Call<WithdrawListResponse> call, Response<WithdrawListResponse> response) {
        WithdrawActivity activity = withdrawActivity;
        // The data is checked for null before isEmpty, so a missing list counts as no results
        // rather than throwing.
        if (response.isSuccessful() && response.body().getData() != null && !response.body().getData().isEmpty()) {
            // Items are appended to the existing list, not replacing it, so a second successful
            // response adds its entries after the first.
            activity.withdrawList.addAll(response.body().getData());
            // The adapter is notified after the list changes, so the RecyclerView redraws with the
            // new entries.
            activity.adapter.notifyDataSetChanged();
            activity.binding.loadingLayout.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);

        } else {
            activity.binding.loadingLayout.setVisibility(View.GONE);
            ((RelativeLayout) activity.binding.noResult.root).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onFailure(Call<WithdrawListResponse> call, Throwable t) {
        // Network failure is shown the same way as an empty result.
        WithdrawActivity activity = withdrawActivity;
        activity.binding.loadingLayout.setVisibility(View.GONE);
        ((RelativeLayout) activity.binding.noResult.root).setVisibility(View.VISIBLE);
    }
}
