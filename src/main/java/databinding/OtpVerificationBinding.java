/*
 * Inflates two separate layouts, the code screen and the new-password dialog, and finds each one's
 * views in its own root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.app.cashoutapp.R;

/** The code screen (activity_otp) and its new-password dialog (dialog_password). */
public class OtpVerificationBinding {
    public final View root, dialogRoot;
    public final PinEntryEditText otpInput;
    public final EditText password, confirmPassword;
    public final Button submitButton, cancelButton;

    /**
     * The code field comes from root, while both password fields and both buttons come from
     * dialogRoot, so the buttons belong to the dialog and not to the screen.
     */
    private OtpVerificationBinding(View root, View dialogRoot) {
        this.root = root;
        this.dialogRoot = dialogRoot;
        otpInput = root.findViewById(R.id.otpInput);
        password = dialogRoot.findViewById(R.id.password);
        confirmPassword = dialogRoot.findViewById(R.id.confirmPassword);
        submitButton = dialogRoot.findViewById(R.id.submitButton);
        cancelButton = dialogRoot.findViewById(R.id.cancelButton);
    }

    public static OtpVerificationBinding inflate(LayoutInflater inflater) {
        // Both layouts are inflated at once with no parent; the caller sets root as the content
        // view and dialogRoot as the dialog's view.
        return new OtpVerificationBinding(inflater.inflate(R.layout.activity_otp, null, false),
                inflater.inflate(R.layout.dialog_password, null, false));
    }
}
