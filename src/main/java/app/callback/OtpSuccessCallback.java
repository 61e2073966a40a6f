package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.OtpVerification;

import od.b0_2;
import od.b_2;
import od.d_2;

public final class OtpSuccessCallback implements d_2<ApiResponse> {
    public final OtpVerification verification;

    public OtpSuccessCallback(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        OtpVerification.hideLoading(verification);
        if (!response.a()) return;
        if (response.b.getCode() == 201) {
            verification.passwordDialog.dismiss();
            Toast.makeText(verification, verification.getString(R.string.password_update_message), Toast.LENGTH_SHORT).show();
            verification.startActivity(new Intent(verification.context, FrontLogin.class));
        } else {
            verification.showMessage(response.b.getMessage());
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        OtpVerification.hideLoading(verification);
    }
}
