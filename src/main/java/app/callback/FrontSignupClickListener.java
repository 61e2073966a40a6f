/*
 * Handles a click in FrontSignup. The constructor sets action to 0, so each click dismisses the
 * activity's alertDialog.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.FrontSignup;

public final class FrontSignupClickListener implements View.OnClickListener {
    public final int action;
    public final FrontSignup signupActivity;

    public FrontSignupClickListener(FrontSignup signupActivity) {
        // Fixed at 0, which selects the dismiss branch in onClick.
        this.action = 0;
        this.signupActivity = signupActivity;
    }

    @Override
    public void onClick(View view) {

        if (action == 1) {

            signupActivity.startActivity(new Intent(signupActivity.context, FrontLogin.class));

        } else {

            signupActivity.alertDialog.dismiss();

        }
    }
}
