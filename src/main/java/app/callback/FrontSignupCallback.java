/*
 * Handles the signup response for FrontSignup. Both the response and failure paths first dismiss
 * the progress dialog if it is showing. Code 201 stores the new user in the session, including the
 * email-verified flag and wallet, greets the user and opens MainActivity. Any other response
 * writes the error in red into the form's error text and also passes it to showError.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontSignup;
import com.app.cashoutapp.ui.activity.MainActivity;

import utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FrontSignupCallback implements Callback<ApiResponse> {
    /**
     * Passed as createLoginSession's sixth argument, the slot FrontLoginCallback fills with the
     * typed password; the first argument comes from the server's user record.
     */
    public final String email;
    public final FrontSignup signupActivity;

    public FrontSignupCallback(FrontSignup signupActivity, String email) {
        this.signupActivity = signupActivity;
        this.email = email;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        FrontSignup activity = signupActivity;
        // Checking isShowing first means a dialog that is already closed is left alone.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        ApiResponse body;
        if (response.isSuccessful() && (body = response.body()).getCode() == 201) {

            activity.session.createLoginSession(
                    body.getUser().getEmail(), body.getUser().getPhone(),
                    body.getUser().getCountry(), body.getUser().getReferCode(),
                    body.getUser().getName(), email,
                    body.getUser().getProfileImage(), body.getUser().getId(),
                    "Bearer " + NetworkUtils.decode(body.getToken()).replace(body.getUser().getTokenSalt(), "")
            );
            // Unlike FrontLoginCallback, this path also stores emailVerified in the session.
            activity.session.setData("emailVerified", body.getUser().getEmailVerified());
            activity.session.saveValue(body.getUser().getWallet(), "wallet");
            activity.session.setBoolean("login", true);
            // The greeting joins the localized welcome string and the user's name with a single
            // space.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.welcome) + " " + body.getUser().getName(), Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(activity.context, MainActivity.class));

        } else {

            try {
                // A response with no body, such as an HTTP error, falls back to the localized
                // server error.
                String message = response.body() == null ? activity.getString(R.string.server_error) : response.body().getMessage();
                activity.binding.errorText.setText(message);
                // "#ff2200" is parsed into the red used for the inline error.
                activity.binding.errorText.setTextColor(Color.parseColor("#ff2200"));
                activity.showError(message);

            } catch (Exception e) {
                // Exceptions while showing the error are swallowed, so a failure here leaves the
                // form unchanged and does not crash.
                e.getMessage();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        FrontSignup activity = signupActivity;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

}
