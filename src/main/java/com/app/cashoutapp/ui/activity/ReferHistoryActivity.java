package com.app.cashoutapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiService;
import app.databinding.HistoryListBinding;
import app.ui.handlers.TaskListAdapter;
import app.ui.handlers.ViewClickHandler;
import od.b0_2;
import od.b_2;
import od.d_2;
import utils.NetworkUtils;
import utils.SessionManager;

/** The users who signed up with my refer code. */
public class ReferHistoryActivity extends AppCompatActivity implements d_2<List<CoinHistoryResponse>> {
    private HistoryListBinding binding;
    private final ArrayList<CoinHistoryResponse> items = new ArrayList<>();
    private TaskListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryListBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.root);
        binding.title.setText(R.string.refer_history);
        binding.back.setOnClickListener(new ViewClickHandler(this, 6));
        adapter = new TaskListAdapter(this, items);
        binding.contentView.setLayoutManager(new LinearLayoutManager(this));
        binding.contentView.setAdapter(adapter);
        ((ApiService) ApiClient.getClient(this).b())
                .getReferHistory(NetworkUtils.buildRequest("", "", "", "", "", 0, 0, new SessionManager(this).getUserId(), 0))
                .x(this);
    }

    @Override
    public void b(b_2<List<CoinHistoryResponse>> call, b0_2<List<CoinHistoryResponse>> response) {
        if (response.a() && !response.b.isEmpty()) {
            items.addAll(response.b);
            adapter.notifyDataSetChanged();
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void e(b_2<List<CoinHistoryResponse>> call, Throwable t) {
        binding.noResult.setVisibility(View.VISIBLE);
    }
}
