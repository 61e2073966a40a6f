/*
 * Inflates the withdrawal account dialog and looks up its title, close icon, account field and two
 * buttons once, so callers use the public fields; inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cashoutapp.R;

/** The account dialog of a withdrawal (dialog_withdraw). */
public class WithdrawDialogBinding {
    public final View root;
    public final TextView titleText, close;
    public final EditText accountInput;
    public final Button submit, cancel;

    private WithdrawDialogBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.methodTitle);
        close = root.findViewById(R.id.closeIcon);
        accountInput = root.findViewById(R.id.accountInput);
        submit = root.findViewById(R.id.submitButton);
        cancel = root.findViewById(R.id.cancelButton);
    }

    /**
     * A null parent with no attach returns the bare layout root, which the caller then sets as a
     * dialog's view.
     */
    public static WithdrawDialogBinding inflate(LayoutInflater inflater) {
        return new WithdrawDialogBinding(inflater.inflate(R.layout.dialog_withdraw, null, false));
    }
}
