/*
 * Receives the home items for HomeItemsFragment and hides the progress bar whatever the outcome.
 * Only a successful answer with a body replaces the shared cache and the layout style.
 */
package app.home;

import android.view.View;

import com.app.cashoutapp.Responsemodel.HomeResponse;

import common.AppData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the shared home cache and HomeItemsFragment's grid; the progress bar goes either way. */
public final class HomeItemsCallback implements Callback<HomeResponse> {
    public final HomeItemsFragment owner;

    public HomeItemsCallback(HomeItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        owner.binding.pb.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            AppData.layoutStyle = response.body().getLayoutStyle();
            // The cache is cleared first, so it holds only this answer's items. The fragment's
            // adapter wraps this same list, so notifyDataSetChanged is enough to redraw. The new
            // layout style is read only when the fragment next builds its view.
            AppData.homeItems.clear();
            AppData.homeItems.addAll(response.body().getData());
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        owner.binding.pb.setVisibility(View.GONE);
    }
}
