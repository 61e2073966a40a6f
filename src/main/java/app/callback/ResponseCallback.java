package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ProfileActivity;

import od.b0_2;
import od.b_2;
import od.d_2;

/** The answer to a password change: the new password goes to the session. */
public final class ResponseCallback implements d_2<ApiResponse> {
    public final ProfileActivity activity;

    public ResponseCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        activity.progressDialog.dismiss();
        if (!response.a()) return;
        if (response.b.getCode() == 201) {
            activity.session.setData("password", activity.binding.newPassword.getText().toString().trim());
        }
        activity.showMessage(response.b.getMessage());
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
