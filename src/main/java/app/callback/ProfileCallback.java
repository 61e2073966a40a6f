/*
 * Handles the answer to a profile update from ProfileActivity and always closes its progress
 * dialog. On an HTTP success it shows the server's message. Only for code 201 does it save the
 * e-mail and phone given at construction, together with the returned profile image, to the
 * session.
 */
package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ProfileActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/** The answer to a profile update: the new e-mail, phone and photo go to the session. */
public final class ProfileCallback implements Callback<ApiResponse> {
    public final ProfileActivity activity;
    public final String email, phone;

    public ProfileCallback(ProfileActivity activity, String email, String phone) {
        this.activity = activity;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        activity.progressDialog.dismiss();
        // A failed HTTP status or a network failure closes the dialog without showing any message.
        if (!response.isSuccessful()) return;
        if (response.body().getCode() == 201) {
            activity.session.setData("email", email);
            activity.session.setData("phone", phone);
            activity.session.setData("PROFILE", response.body().getUser().getProfileImage());
        }
        activity.showMessage(response.body().getMessage());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
