/*
 * Fills LanguageActivity's list from the server. A successful, non-empty reply hides the empty
 * layout, shows the recycler view, appends the items to the activity's languages list and tells
 * the adapter to redraw. An empty or failed reply leaves the empty layout in place.
 */
package app.callback;

import android.view.View;

import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;
import com.app.cashoutapp.ui.activity.LanguageActivity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class LanguageListCallback implements Callback<List<CoinHistoryResponse>> {
    public final LanguageActivity activity;

    public LanguageListCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<CoinHistoryResponse>> call,
                  Response<List<CoinHistoryResponse>> response) {
        if (!response.isSuccessful() || response.body().isEmpty()) return;
        activity.binding.emptyLayout.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        // Items are appended, so each successful reply adds to whatever the list already holds.
        activity.languages.addAll(response.body());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<CoinHistoryResponse>> call, Throwable t) {

    }
}
