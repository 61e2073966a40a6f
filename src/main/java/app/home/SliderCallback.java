/*
 * Stores a successful slider response in the shared AppData.sliderItems list and gives the slider
 * a new adapter over it.
 */
package app.home;

import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.util.imageslider.SliderView;

import java.util.List;

import adapters.SliderAdapter;
import common.AppData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Caches the sliders and hands them to HomeItemsFragment's slider. */
public final class SliderCallback implements Callback<List<BannerItem>> {
    public final HomeItemsFragment owner;
    public final SliderView slider;

    public SliderCallback(HomeItemsFragment owner, SliderView slider) {
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The list is cleared only after a successful, non-null reply, so a failed request
            // keeps the previously cached items.
            AppData.sliderItems.clear();
            AppData.sliderItems.addAll(response.body());
            slider.setSliderAdapter(new SliderAdapter(AppData.sliderItems));
        }
    }

    /**
     * Failures are ignored, and the slider keeps whatever adapter it already had.
     */
    @Override
    public void onFailure(Call<List<BannerItem>> call, Throwable t) {
    }
}
