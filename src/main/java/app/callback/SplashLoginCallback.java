/*
 * Handles the automatic login run from the splash screen. Code 201 fills the session from the
 * returned user, including the emailVerified flag, wallet and login flag, then stops loading and
 * opens MainActivity. Any other response stops loading and opens FrontLogin instead of showing an
 * error. A network failure logs the message and shows the no-internet error.
 */
package app.callback;

import android.content.Intent;
import android.util.Log;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.MainActivity;
import com.app.cashoutapp.ui.activity.Splash;

import utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashLoginCallback implements Callback<ApiResponse> {
    /**
     * Goes in createLoginSession's sixth slot, after the name; the server's email fills the first.
     */
    public final String email;
    public final Splash splashActivity;

    public SplashLoginCallback(Splash splashActivity, String email) {
        this.splashActivity = splashActivity;
        this.email = email;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Splash activity = splashActivity;
        // A non-201 code and an HTTP error status both lead to the login screen.
        if (response.isSuccessful() && response.body().getCode() == 201) {

            // The stored token is "Bearer " plus the decoded token with every occurrence of the
            // user's token salt removed.
            activity.session.createLoginSession(response.body().getUser().getEmail(), response.body().getUser().getPhone(), response.body().getUser().getCountry(),
                    response.body().getUser().getReferCode(), response.body().getUser().getName(), email, response.body().getUser().getProfileImage(),
                    response.body().getUser().getId(), "Bearer " + NetworkUtils.decode(response.body().getToken()).
                            replace(response.body().getUser().getTokenSalt(), ""));

            activity.session.setData("emailVerified", response.body().getUser().getEmailVerified());
            activity.session.saveValue(response.body().getUser().getWallet(), "wallet");
            activity.session.setBoolean("login", true);

            // stopLoading runs before the next activity starts on both branches.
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
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.e("splash", "onFailure: " + t.getMessage());
        splashActivity.showError(splashActivity.getString(R.string.no_internet_connection));
    }
}
