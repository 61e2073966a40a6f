/*
 * Handles the reply to the submission from OtpVerification's password dialog. Loading is hidden
 * first for every outcome. Code 201 closes the dialog, shows a confirmation toast and starts
 * FrontLogin. Other codes show the server's message and leave the dialog open. A network failure
 * only hides loading.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.OtpVerification;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class OtpSuccessCallback implements Callback<ApiResponse> {
    public final OtpVerification verification;

    public OtpSuccessCallback(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        OtpVerification.hideLoading(verification);
        // A non-2xx status returns here with no message and with the dialog still open.
        if (!response.isSuccessful()) return;
        if (response.body().getCode() == 201) {
            verification.passwordDialog.dismiss();
            Toast.makeText(verification, verification.getString(R.string.password_update_message), Toast.LENGTH_SHORT).show();
            verification.startActivity(new Intent(verification.context, FrontLogin.class));
        } else {
            verification.showMessage(response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        OtpVerification.hideLoading(verification);
    }
}
