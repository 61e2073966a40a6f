/*
 * Fills GameFragment's list from a BannerListResponse. The loading layout is hidden in every case.
 * When the call succeeds with a nonzero code, the returned items are appended to owner.items and
 * the adapter is refreshed; otherwise, or on a network failure, the empty layout is shown.
 */
package app.home;

import android.view.View;

import com.app.cashoutapp.Responsemodel.BannerListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListCallback implements Callback<BannerListResponse> {

    public final GameFragment owner;

    @Override
    public void onResponse(Call<BannerListResponse> call, Response<BannerListResponse> response) {
        owner.binding.loadingLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getCode() != 0) {
            // addAll appends rather than replaces, so items from an earlier load stay in the list.
            // The adapter must then be notified because the list was changed directly.
            owner.items.addAll(response.body().getItems());
            owner.adapter.notifyDataSetChanged();
            owner.binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            owner.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<BannerListResponse> call, Throwable throwable) {
        owner.binding.loadingLayout.setVisibility(View.GONE);
        owner.binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    public ListCallback(GameFragment owner) {
        this.owner = owner;
    }

}
