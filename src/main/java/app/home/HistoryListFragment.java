/*
 * Shows the withdraw history. It sets the title, wires back to DashboardFragment through
 * MainActivity.show and attaches a TaskListAdapter over items. It then sends the request, whose
 * answer goes to HistoryResponseCallback with this fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;
import com.app.cashoutapp.ui.activity.MainActivity;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiService;
import app.databinding.HistoryListBinding;
import app.ui.handlers.TaskListAdapter;
import utils.NetworkUtils;
import utils.SessionManager;

/** The user's withdraw requests; HistoryResponseCallback fills the list. */
public class HistoryListFragment extends Fragment {
    public HistoryListBinding binding;
    /**
     * Given to the adapter by reference, so the callback must change this list in place and then
     * notify the adapter.
     */
    public final ArrayList<CoinHistoryResponse> items = new ArrayList<>();
    public TaskListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HistoryListBinding.inflate(inflater, container);
        binding.title.setText(R.string.withdraw_history);
        binding.back.setOnClickListener(v -> MainActivity.show(getFragmentManager(), new DashboardFragment()));
        adapter = new TaskListAdapter(requireActivity(), items);
        binding.contentView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.contentView.setAdapter(adapter);
        SessionManager session = new SessionManager(requireActivity());
        // The body carries only the user id, as the eighth argument (user). The five texts are
        // empty and the other numbers are 0.
        ApiClient.getClient(requireActivity()).create(ApiService.class)
                .getWithdrawHistory(NetworkUtils.buildRequest("", "", "", "", "", 0, 0, session.getUserId(), 0))
                .enqueue(new HistoryResponseCallback(this));
        return binding.root;
    }
}
