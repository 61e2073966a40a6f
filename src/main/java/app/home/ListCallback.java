package app.home;

import android.view.View;

import com.app.cashoutapp.Responsemodel.BannerListResponse;

/**
 * Fills GameFragment's list. The loading layout is hidden on every outcome.
 */
public final class ListCallback implements od.d_2<BannerListResponse> {

    public final GameFragment owner;

    @Override
    public void b(od.b_2<BannerListResponse> call, od.b0_2<BannerListResponse> response) {
        owner.binding.loadingLayout.setVisibility(View.GONE);
        // Code 0 counts as no data. Items are appended to any already present.
        if (response.a() && response.b.getCode() != 0) {
            owner.items.addAll(response.b.getItems());
            owner.adapter.notifyDataSetChanged();
            owner.binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            owner.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void e(od.b_2<BannerListResponse> call, Throwable throwable) {
        owner.binding.loadingLayout.setVisibility(View.GONE);
        owner.binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    public ListCallback(GameFragment owner) {
        this.owner = owner;
    }

}
