package app.callback;

import android.content.Intent;
import android.util.Log;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.MainActivity;
import com.app.cashoutapp.ui.activity.Splash;

import utils.NetworkUtils;

public final class SplashLoginCallback implements od.d_2<ApiResponse> {
    public final String email;
    public final Splash splashActivity;

    public SplashLoginCallback(Splash splashActivity, String email) {
        this.splashActivity = splashActivity;
        this.email = email;
    }

    @Override
    public void b(od.b_2<ApiResponse> call, od.b0_2<ApiResponse> response) {
        Splash activity = splashActivity;
        if (response.a() && response.b.getCode() == 201) {

            activity.session.createLoginSession(response.b.getUser().getEmail(), response.b.getUser().getPhone(), response.b.getUser().getCountry(),
                    response.b.getUser().getReferCode(), response.b.getUser().getName(), email, response.b.getUser().getProfileImage(),
                    response.b.getUser().getId(), "Bearer " + NetworkUtils.decode(response.b.getToken()).
                            replace(response.b.getUser().getTokenSalt(), ""));

            activity.session.setData("emailVerified", response.b.getUser().getEmailVerified());
            activity.session.saveValue(response.b.getUser().getWallet(), "wallet");
            activity.session.setBoolean("login", true);

            activity.stopLoading();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);

        } else {

            activity.stopLoading();
            Intent intent = new Intent(activity, FrontLogin.class);
            activity.startActivity(intent);

        }
    }

    @Override
    public void e(od.b_2<ApiResponse> call, Throwable t) {
        Log.e("splash", "onFailure: " + t.getMessage());
        splashActivity.showError(splashActivity.getString(R.string.no_internet_connection));
    }
}
