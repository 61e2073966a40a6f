/*
 * Inflates activity_front_signup and finds its five input fields and the error text by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cashoutapp.R;

/** The sign-up screen (activity_front_signup). */
public class FrontSignupBinding {
    public final View root;
    public final EditText name, email, password, phone, referCode;
    public final TextView errorText;

    private FrontSignupBinding(View root) {
        this.root = root;
        name = root.findViewById(R.id.name);
        email = root.findViewById(R.id.email);
        password = root.findViewById(R.id.password);
        phone = root.findViewById(R.id.phone);
        referCode = root.findViewById(R.id.referCode);
        // Shows a sign-up error inside the layout rather than on a field.
        errorText = root.findViewById(R.id.errorText);
    }

    public static FrontSignupBinding inflate(LayoutInflater inflater) {
        // Not attached to a parent; the caller sets root as the content view.
        return new FrontSignupBinding(inflater.inflate(R.layout.activity_front_signup, null, false));
    }
}
