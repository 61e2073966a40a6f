/*
 * Handles the reply to an OTP check made from OtpVerification. Loading is hidden first on every
 * outcome, including a network failure. Code 201 opens the password dialog and wires its submit
 * and cancel buttons to handlers bound to this callback. Any other code clears the OTP field and
 * shows the server's message.
 */
package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.OtpVerification;

import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class OtpResetCallback implements Callback<ApiResponse> {
    public final OtpVerification verification;

    public OtpResetCallback(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        OtpVerification.hideLoading(verification);
        // A non-2xx status returns quietly after hiding loading, with no message shown.
        if (!response.isSuccessful()) return;
        if (response.body().getCode() == 201) {
            verification.passwordDialog.show();
            // Each 201 reply installs new listeners in place of any earlier ones.
            verification.passwordBinding.submitButton.setOnClickListener(new DialogClickHandler(this, 5));
            verification.passwordBinding.cancelButton.setOnClickListener(new ClickListener(this, 6));
        } else {
            verification.binding.otpInput.setText(null);
            verification.showMessage(response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        OtpVerification.hideLoading(verification);
    }
}
