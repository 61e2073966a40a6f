package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.OtpVerification;

public final class FrontLoginOtpCallback implements od.d_2<ApiResponse> {
    public final String email;
    public final FrontLogin loginActivity;

    public FrontLoginOtpCallback(FrontLogin loginActivity, String email) {
        this.loginActivity = loginActivity;
        this.email = email;
    }

    @Override
    public void b(od.b_2<ApiResponse> call, od.b0_2<ApiResponse> response) {
        FrontLogin activity = loginActivity;

        FrontLogin.hideLoading(activity);
        if (response.a()) {
            if (response.b.getCode() == 201) {
                Toast.makeText(activity.context, "Otp Sent to Email Please Check", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity.context, OtpVerification.class);
                intent.putExtra("email", email);
                activity.startActivity(intent);
            } else {
                activity.showError(response.b.getMessage());
            }
        }
    }

    @Override
    public void e(od.b_2<ApiResponse> call, Throwable t) {
        FrontLogin.hideLoading(loginActivity);
    }
}
