/*
 * Serves the FrontLogin screen's click handlers, with the action code passed in picking the
 * behavior. Action 0 opens FrontSignup, and every other value opens the support URL held in
 * AppConfig.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.app.cashoutapp.R;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.FrontSignup;

import utils.AppConfig;
import utils.NetworkUtils;

public final class FrontLoginClickListener implements View.OnClickListener {

    /**
     * 0 means open signup; any other value means open support.
     */
    public final int action;
    public final FrontLogin loginActivity;
    public FrontLoginClickListener(FrontLogin loginActivity, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:

                Intent intent = new Intent(loginActivity.context, FrontSignup.class);
                // REORDER_TO_FRONT brings an existing FrontSignup to the front of the task instead
                // of starting a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                loginActivity.startActivity(intent);
                loginActivity.overridePendingTransition(R.anim.exit,R.anim.enter);
                break;

            default:
                // AppConfig.supportUrl is filled by SplashConfigCallback, so it holds the server's
                // value only after that response has been handled.
                NetworkUtils.openUrl(loginActivity.context, AppConfig.supportUrl);
                break;
        }
    }
}
