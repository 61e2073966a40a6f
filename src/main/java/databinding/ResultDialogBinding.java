package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
}
