/*
 * Handles the reply to the score submission that GameTimer enqueues when its countdown ends. It
 * works only through the owning GameFragment's public fields: loadingDialog, session, activity,
 * resultBinding and resultDialog. A successful HTTP reply whose code is 201 saves the returned
 * balance and shows a congratulations dialog carrying the server message. Any other code, or an
 * unsuccessful HTTP status, only dismisses the loading dialog. A network failure dismisses it and
 * shows a no-connection toast.
 */
package app.home;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import databinding.ResultDialogBinding;
import utils.NetworkUtils;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameScoreCallback implements Callback<ApiResponse> {
    public final GameFragment owner;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The isShowing check keeps dismiss from running on a dialog that is already closed.
        if (owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        if (response.isSuccessful()) {
            ApiResponse body = response.body();
            // Only code 201 takes the credit path; every other code ends here with nothing shown
            // to the user.
            if (body.getCode() == 201) {

                // Stores the returned coins under "wallet", which MainFragment shows on its next
                // resume.
                owner.session.saveValue(body.getBalance(), "wallet");
                String message = body.getMessage();
                // The binding and dialog are stored on the owner so that the close listener below
                // dismisses this same dialog instance.
                owner.resultBinding = ResultDialogBinding.inflate(owner.getLayoutInflater());
                owner.resultDialog = new AlertDialog.Builder(owner.activity).setView(owner.resultBinding.root).create();
                owner.resultDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                owner.resultDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
                owner.resultDialog.setCanceledOnTouchOutside(false);
                // The texts are set after show; this works because the views already exist through
                // the binding.
                owner.resultDialog.show();
                owner.resultBinding.messageText.setText(message);
                owner.resultBinding.closeButton.setText(owner.getString(R.string.close));
                owner.resultBinding.titleText.setText(owner.getString(R.string.congratulations));
                owner.resultBinding.titleText.setTextColor(owner.getResources().getColor(R.color.green));
                owner.resultBinding.closeButton.setOnClickListener(v -> owner.resultDialog.dismiss());
                Log.e("Game_CREDIT", "onResponse: " + body.getMessage());
            }
        }
    }

    public GameScoreCallback(GameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
        owner.loadingDialog.dismiss();
        NetworkUtils.showToast(owner.activity, owner.getString(R.string.no_internet_connection));
    }
}
