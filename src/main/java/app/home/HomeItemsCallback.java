package app.home;

import android.view.View;

import com.app.cashoutapp.Responsemodel.HomeResponse;

import common.AppData;

/** Fills the shared home cache and HomeFragment3's grid; the progress bar goes either way. */
public final class HomeItemsCallback implements od.d_2<HomeResponse> {
    public final HomeFragment3 owner;

    public HomeItemsCallback(HomeFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void b(od.b_2<HomeResponse> call, od.b0_2<HomeResponse> response) {
        owner.binding.pb.setVisibility(View.GONE);
        if (response.a() && response.b != null) {
            AppData.layoutStyle = response.b.getLayoutStyle();
            AppData.homeItems.clear();
            AppData.homeItems.addAll(response.b.getData());
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void e(od.b_2<HomeResponse> call, Throwable t) {
        owner.binding.pb.setVisibility(View.GONE);
    }
}
