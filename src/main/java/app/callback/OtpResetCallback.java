package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.OtpVerification;

import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import od.b0_2;
import od.b_2;
import od.d_2;

public final class OtpResetCallback implements d_2<ApiResponse> {
    public final OtpVerification verification;

    public OtpResetCallback(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        OtpVerification.hideLoading(verification);
        if (!response.a()) return;
        if (response.b.getCode() == 201) {
            verification.passwordDialog.show();
            verification.passwordBinding.submitButton.setOnClickListener(new DialogClickHandler(this, 5));
            verification.passwordBinding.cancelButton.setOnClickListener(new ClickListener(this, 6));
        } else {
            verification.binding.otpInput.setText(null);
            verification.showMessage(response.b.getMessage());
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        OtpVerification.hideLoading(verification);
    }
}
