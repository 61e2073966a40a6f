// Stand-in for Material's password-toggle end icon (obfuscated): shows or hides the password.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

public class PasswordFieldHolder {
    public final EditText passwordField;
    private final TextView icon;

    public PasswordFieldHolder(EditText passwordField, TextView icon) {
        this.passwordField = passwordField;
        this.icon = icon;
    }

    public void refresh() {
        icon.setText(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod ? "Show" : "Hide");
    }
}
