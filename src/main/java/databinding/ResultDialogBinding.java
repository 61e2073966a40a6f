package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.cashoutapp.R;

/** The result dialog (dialog_result): a title, a message and a close button on a card. */
public class ResultDialogBinding {
    public final View root;
    public final TextView titleText, messageText;
    public final Button closeButton;

    private ResultDialogBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static ResultDialogBinding inflate(LayoutInflater inflater) {
        return new ResultDialogBinding(inflater.inflate(R.layout.dialog_result, null, false));
    }

    /** A dialog of this view that only its close button closes. */
    public AlertDialog createDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        dialog.setCanceledOnTouchOutside(false);
        closeButton.setText(R.string.close);
        return dialog;
    }

    /** Shows the message under a green success or a red error title. */
    public void show(AlertDialog dialog, boolean success, String message) {
        titleText.setText(success ? R.string.congratulations : R.string.oops);
        titleText.setTextColor(root.getResources().getColor(success ? R.color.green : R.color.red));
        messageText.setText(message);
        dialog.show();
    }
}
