/*
 * Handles the result of a history list request for a HistoryListFragment by appending the returned
 * items to that fragment's list, showing its content view and refreshing its adapter. Empty,
 * unsuccessful or failed responses leave the fragment unchanged.
 */
package app.home;

import android.view.View;

import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HistoryResponseCallback implements Callback<List<CoinHistoryResponse>> {
    public final HistoryListFragment fragment;

    @Override
    public final void onResponse(Call<List<CoinHistoryResponse>> call, Response<List<CoinHistoryResponse>> response) {
        if (response.isSuccessful()) {
            List<CoinHistoryResponse> body = response.body();
            // An empty body leaves the content view in whatever visibility it already had.
            if (body.size() != 0) {
                fragment.binding.contentView.setVisibility(View.VISIBLE);
                fragment.items.addAll(body);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    public HistoryResponseCallback(HistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<List<CoinHistoryResponse>> call, Throwable throwable) {
    }
}
