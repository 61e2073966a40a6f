package app.callback;

import android.util.Log;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;

import od.b0_2;
import od.b_2;
import od.d_2;

public final class GameCreditCallback implements d_2<ApiResponse> {
    public final PlayTimeActivity activity;

    public GameCreditCallback(PlayTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        if (!response.a()) return;
        ApiResponse res = response.b;
        if (res.getCode() == 201) {
            activity.session.saveValue(res.getBalance(), "wallet");
            Log.e("Game_CREDIT", "onResponse: " + res.getMessage());
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {

    }
}
