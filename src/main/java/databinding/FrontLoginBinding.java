/*
 * Inflates activity_front_login and keeps the email and password field layouts for showing errors.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.app.cashoutapp.R;
import com.google.android.material.textfield.TextInputLayout;

/** The sign-in screen (activity_front_login): the field layouts that show the errors. */
public class FrontLoginBinding {
    public final View root;
    public final TextInputLayout emailLayout, passwordLayout;

    /**
     * Only reachable through inflate.
     */
    private FrontLoginBinding(View root) {
        this.root = root;
        emailLayout = root.findViewById(R.id.emailLayout);
        passwordLayout = root.findViewById(R.id.passwordLayout);
    }

    public static FrontLoginBinding inflate(LayoutInflater inflater) {
        return new FrontLoginBinding(inflater.inflate(R.layout.activity_front_login, null, false));
    }
}
