/*
 * Handles the response that asks the server to send a login OTP for FrontLogin. Code 201 shows a
 * toast and opens OtpVerification with the email as an extra. Any other code on a successful
 * response shows the server's message. A failed HTTP status or a network failure only hides the
 * loading state.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.OtpVerification;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FrontLoginOtpCallback implements Callback<ApiResponse> {
    public final String email;
    public final FrontLogin loginActivity;

    public FrontLoginOtpCallback(FrontLogin loginActivity, String email) {
        this.loginActivity = loginActivity;
        this.email = email;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        FrontLogin activity = loginActivity;

        FrontLogin.hideLoading(activity);
        if (response.isSuccessful()) {
            if (response.body().getCode() == 201) {
                // The toast is shown before the next screen starts so the user sees it during the
                // switch.
                Toast.makeText(activity.context, "Otp Sent to Email Please Check", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity.context, OtpVerification.class);
                // OtpVerification receives the address under the extra key "email".
                intent.putExtra("email", email);
                activity.startActivity(intent);
            } else {
                activity.showError(response.body().getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        FrontLogin.hideLoading(loginActivity);
    }
}
