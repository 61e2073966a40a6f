/*
 * Inflates the account page and wires its buttons. Back goes through ClickListener with code 13,
 * withdraw history swaps in HistoryListFragment through MainActivity.show, and profile and about
 * start their activities. The texts are filled in onResume from the SessionManager created in
 * onCreateView, so onCreateView must run first.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.cashoutapp.R;
import com.app.cashoutapp.ui.activity.AboutusActivity;
import com.app.cashoutapp.ui.activity.MainActivity;
import com.app.cashoutapp.ui.activity.ProfileActivity;

import app.ui.handlers.ClickListener;
import utils.NetworkUtils;
import utils.SessionManager;

/** The account page: who is signed in, the balance, and the way to the withdraw history, profile and about. */
public class DashboardFragment extends Fragment {
    private View view;
    private SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Created here because requireActivity works only once the fragment is attached.
        session = new SessionManager(requireActivity());
        view.findViewById(R.id.back).setOnClickListener(new ClickListener(this, 13));
        view.findViewById(R.id.withdrawHistory).setOnClickListener(v -> MainActivity.show(getFragmentManager(), new HistoryListFragment()));
        view.findViewById(R.id.profile).setOnClickListener(v -> startActivity(new Intent(getActivity(), ProfileActivity.class)));
        view.findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutusActivity.class)));
        return view;
    }

    /** Redrawn on every resume, so a new name, e-mail or balance from another screen shows. */
    @Override
    public void onResume() {
        // After the super call, the name and e-mail come from the session. The balance is the int
        // stored under "wallet", or 0 when none is stored, formatted by NetworkUtils.formatCoins.
        super.onResume();
        ((TextView) view.findViewById(R.id.name)).setText(session.getString("name"));
        ((TextView) view.findViewById(R.id.email)).setText(session.getString("email"));
        ((TextView) view.findViewById(R.id.coins)).setText(NetworkUtils.formatCoins(session.pref.getInt("wallet", 0)));
    }
}
