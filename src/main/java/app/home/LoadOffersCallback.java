/*
 * Receives the answer to the header's reload of the offer list. It first restores the reload icon,
 * then forwards the same result to the offers tab of MainFragment.
 */
package app.home;

import com.app.cashoutapp.Responsemodel.BannerItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The header's reload: the answer goes to the offers tab, and the reload icon comes back. */
public final class LoadOffersCallback implements Callback<List<BannerItem>> {
    public final MainFragment owner;

    public LoadOffersCallback(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
        // Page 1 is the OffersFragment because MainFragment adds it second, which is what makes
        // the cast hold.
        done();
        ((OffersFragment) owner.pagerAdapter.getItem(1)).onResponse(call, response);
    }

    @Override
    public void onFailure(Call<List<BannerItem>> call, Throwable t) {
        done();
        ((OffersFragment) owner.pagerAdapter.getItem(1)).onFailure(call, t);
    }

    /**
     * Both outcomes call this, so the icon returns whether the request succeeded or failed.
     */
    private void done() {
        owner.binding.reloadImage.setEnabled(true);
        owner.binding.reloadImage.setImageResource(android.R.drawable.ic_popup_sync);
    }
}
