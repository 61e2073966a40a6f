/*
 * Shows dialog_exit with two buttons, each handed this dialog. Rate goes to ClickHandler with code
 * 12 and exit to ClickListener with code 17. The public session field is set only in onCreateView,
 * so code reaching it through the dialog must run after that.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.app.cashoutapp.R;

import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import utils.SessionManager;

/** Asked on back from the home screen: rate the app or leave it. */
public class ExitDialog extends DialogFragment {
    public SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        session = new SessionManager(requireActivity());
        view.findViewById(R.id.rate).setOnClickListener(new ClickHandler(this, 12));
        view.findViewById(R.id.exit).setOnClickListener(new ClickListener(this, 17));
        return view;
    }
}
