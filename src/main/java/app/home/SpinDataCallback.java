package app.home;

import android.content.Intent;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.ui.activity.SpinActivity;

import common.AppState;
import utils.AppConfig;

/** Keeps the spin wheel's data, then opens the spin screen. */
public final class SpinDataCallback implements od.d_2<SplashConfigResponse.ThemeColors> {
    public final HomeFragment3 owner;

    public SpinDataCallback(HomeFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void b(od.b_2<SplashConfigResponse.ThemeColors> call, od.b0_2<SplashConfigResponse.ThemeColors> response) {
        HomeFragment3.hideLoading(owner);
        if (response.a() && response.b != null) {
            AppState.spinData = response.b;
            AppConfig.themeColors = response.b;
            owner.startActivity(new Intent(owner.getActivity(), SpinActivity.class));
            owner.hostActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void e(od.b_2<SplashConfigResponse.ThemeColors> call, Throwable t) {
        HomeFragment3.hideLoading(owner);
    }
}
