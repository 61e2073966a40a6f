/*
 * Handles the answer to a password change from ProfileActivity. It closes the progress dialog and,
 * on an HTTP success, shows the server's message.
 */
package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ProfileActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/** The answer to a password change: the new password goes to the session. */
public final class ResponseCallback implements Callback<ApiResponse> {
    public final ProfileActivity activity;

    public ResponseCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        activity.progressDialog.dismiss();
        if (!response.isSuccessful()) return;
        if (response.body().getCode() == 201) {
            // The password is read from the newPassword field when the answer arrives, not when
            // the request was sent. The session gets whatever that field holds at that moment.
            activity.session.setData("password", activity.binding.newPassword.getText().toString().trim());
        }
        activity.showMessage(response.body().getMessage());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
