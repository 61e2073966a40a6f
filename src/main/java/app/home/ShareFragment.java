/*
 * Sets up the refer-and-earn screen. It inflates fragment_share through a small hand-written
 * Binding, shows the stored refer code and attaches one click handler per button, each given this
 * fragment. The public fields are filled in onCreateView and stay null until it runs.
 */
package app.home;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.cashoutapp.R;

import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.ViewClickHandler;
import utils.NetworkUtils;
import utils.SessionManager;

/** Refer & earn: my refer code to copy or share, the claim-bonus screen and the refer history. */
public class ShareFragment extends Fragment {
    public Binding binding;
    public AlertDialog loader;
    public SessionManager session;
    public Ringtone clickEffect;
    public Context appContext, context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireActivity();
        appContext = context.getApplicationContext();
        session = new SessionManager(context);
        // One loading dialog is made each time the view is created and kept in loader.
        loader = NetworkUtils.createLoadingDialog(context);
        // the system's notification sound plays on each copy
        clickEffect = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        binding = new Binding(inflater.inflate(R.layout.fragment_share, container, false));
        // The code shown is the value stored under "referid" in the session.
        binding.codeText.setText(session.getString("referid"));
        View root = binding.root;
        // Each handler gets this fragment and a number; MainFragment uses the same handler classes
        // with other numbers.
        root.findViewById(R.id.copyCode).setOnClickListener(new ActivityClickHandler(this, 12));
        root.findViewById(R.id.share).setOnClickListener(new ClickHandler(this, 11));
        root.findViewById(R.id.invite).setOnClickListener(new ClickListener(this, 16));
        root.findViewById(R.id.claimBonus).setOnClickListener(new DialogClickHandler(this, 10));
        root.findViewById(R.id.referHistory).setOnClickListener(new ViewClickHandler(this, 10));
        return root;
    }

    /** fragment_share; codeText shows the refer code. */
    public static final class Binding {
        public final View root;
        public final TextView codeText;

        /**
         * codeText is looked up once when the view is inflated, so later reads need no
         * findViewById.
         */
        Binding(View root) {
            this.root = root;
            codeText = root.findViewById(R.id.codeText);
        }
    }
}
