/*
 * Handles the password-login response for FrontLogin. Every outcome first hides the activity's
 * loading state. A response that succeeds with code 201 stores the user and token in the session,
 * sets the login flag and opens MainActivity. Any other response shows the server's message, or
 * the generic server error when there is no body. A network failure only hides the loading state
 * and shows no message.
 */
package app.callback;

import android.content.Intent;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.MainActivity;

import utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FrontLoginCallback implements Callback<ApiResponse> {
    /**
     * Passed to createLoginSession as the session's email; the server's user email is not used
     * here.
     */
    public final String email;
    public final FrontLogin loginActivity;

    public FrontLoginCallback(FrontLogin loginActivity, String email) {
        this.loginActivity = loginActivity;
        this.email = email;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        FrontLogin activity = loginActivity;
        FrontLogin.hideLoading(activity);
        ApiResponse body;
        // Only code 201 counts as a login; any other code, even on a successful HTTP status, goes
        // to the error branch.
        if (response.isSuccessful() && (body = response.body()).getCode() == 201) {

            // The sixth argument is the trimmed text of the password field. The token is decoded,
            // then every occurrence of the user's token salt is removed. For example, a decoded
            // "abSALTcd" with salt "SALT" is stored as "Bearer abcd".
            activity.session.createLoginSession(
                    email, body.getUser().getPhone(), body.getUser().getCountry(), body.getUser().getReferCode(),
                    body.getUser().getName(), activity.passwordField.getText().toString().trim(), body.getUser().getProfileImage(),
                    body.getUser().getId(), "Bearer " + NetworkUtils.decode(body.getToken()).replace(body.getUser().getTokenSalt(), "")
            );

            // The session is written in full before MainActivity starts.
            activity.session.saveValue(body.getUser().getWallet(), "wallet");
            activity.session.setBoolean("login", true);

            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.enter,R.anim.exit);

        } else {
            try {
                // Any exception thrown while showing the error is caught and dropped, so the
                // callback itself never throws from here.
                activity.showError(response.body() == null ? activity.getString(R.string.server_error) : response.body().getMessage());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        FrontLogin.hideLoading(loginActivity);
    }
}
