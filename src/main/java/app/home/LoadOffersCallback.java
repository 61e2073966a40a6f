package app.home;

import com.app.cashoutapp.Responsemodel.BannerItem;

import java.util.List;

/** The header's reload: the answer goes to the offers tab, and the reload icon comes back. */
public final class LoadOffersCallback implements od.d_2<List<BannerItem>> {
    public final HomeFragment2 owner;

    public LoadOffersCallback(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void b(od.b_2<List<BannerItem>> call, od.b0_2<List<BannerItem>> response) {
        done();
        ((OffersFragment) owner.pagerAdapter.getItem(1)).b(call, response);
    }

    @Override
    public void e(od.b_2<List<BannerItem>> call, Throwable t) {
        done();
        ((OffersFragment) owner.pagerAdapter.getItem(1)).e(call, t);
    }

    private void done() {
        owner.binding.reloadImage.setEnabled(true);
        owner.binding.reloadImage.setImageResource(android.R.drawable.ic_popup_sync);
    }
}
