package app.home;

import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.util.imageslider.SliderView;

import java.util.List;

import adapters.SliderAdapter;
import common.AppData;

/** Caches the sliders and hands them to HomeFragment3's slider. */
public final class SliderCallback implements od.d_2<List<BannerItem>> {
    public final HomeFragment3 owner;
    public final SliderView slider;

    public SliderCallback(HomeFragment3 owner, SliderView slider) {
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void b(od.b_2<List<BannerItem>> call, od.b0_2<List<BannerItem>> response) {
        if (response.a() && response.b != null) {
            AppData.sliderItems.clear();
            AppData.sliderItems.addAll(response.b);
            slider.setSliderAdapter(new SliderAdapter(AppData.sliderItems));
        }
    }

    @Override
    public void e(od.b_2<List<BannerItem>> call, Throwable t) {
    }
}
