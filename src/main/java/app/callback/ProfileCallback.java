package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ProfileActivity;

import od.b0_2;
import od.b_2;
import od.d_2;

/** The answer to a profile update: the new e-mail, phone and photo go to the session. */
public final class ProfileCallback implements d_2<ApiResponse> {
    public final ProfileActivity activity;
    public final String email, phone;

    public ProfileCallback(ProfileActivity activity, String email, String phone) {
        this.activity = activity;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        activity.progressDialog.dismiss();
        if (!response.a()) return;
        if (response.b.getCode() == 201) {
            activity.session.setData("email", email);
            activity.session.setData("phone", phone);
            activity.session.setData("PROFILE", response.b.getUser().getProfileImage());
        }
        activity.showMessage(response.b.getMessage());
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
