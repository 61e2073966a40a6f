/*
 * Handles the reply to the spin-wheel request. The loading view is hidden first on both paths. A
 * successful reply with a body is stored in both AppState.spinData and AppConfig.themeColors, then
 * SpinActivity opens with the enter/exit animation. A failed call or an empty reply only hides the
 * loader and leaves the user where they were.
 */
package app.home;

import android.content.Intent;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.ui.activity.SpinActivity;

import common.AppState;
import utils.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the spin wheel's data, then opens the spin screen. */
public final class SpinDataCallback implements Callback<SplashConfigResponse.ThemeColors> {
    public final HomeItemsFragment owner;

    public SpinDataCallback(HomeItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<SplashConfigResponse.ThemeColors> call, Response<SplashConfigResponse.ThemeColors> response) {
        HomeItemsFragment.hideLoading(owner);
        if (response.isSuccessful() && response.body() != null) {
            AppState.spinData = response.body();
            AppConfig.themeColors = response.body();
            owner.startActivity(new Intent(owner.getActivity(), SpinActivity.class));
            // The transition override comes right after startActivity so that it applies to this
            // launch.
            owner.hostActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void onFailure(Call<SplashConfigResponse.ThemeColors> call, Throwable t) {
        HomeItemsFragment.hideLoading(owner);
    }
}
