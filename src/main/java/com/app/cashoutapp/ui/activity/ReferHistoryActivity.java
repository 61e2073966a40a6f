/*
 * Loads the refer history once in onCreate and serves as its own Retrofit callback. Entries from
 * the reply are appended to items, the list the TaskListAdapter was built with, and the list view
 * is then shown. An empty reply, an HTTP error or a network failure shows the noResult view
 * instead.
 */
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
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import utils.NetworkUtils;
import utils.SessionManager;

/** The users who signed up with my refer code. */
public class ReferHistoryActivity extends AppCompatActivity implements Callback<List<CoinHistoryResponse>> {
    private HistoryListBinding binding;
    /**
     * Final and handed to the adapter, so new data must go into this same list, followed by a
     * notify call.
     */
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
        // Only the user id is sent, in the eighth slot; the session object is created just for
        // this read.
        ApiClient.getClient(this).create(ApiService.class)
                .getReferHistory(NetworkUtils.buildRequest("", "", "", "", "", 0, 0, new SessionManager(this).getUserId(), 0))
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<List<CoinHistoryResponse>> call, Response<List<CoinHistoryResponse>> response) {
        // isSuccessful is checked first, so body() is read only for a successful reply; an empty
        // list counts as no result.
        if (response.isSuccessful() && !response.body().isEmpty()) {
            // Appends to a list that starts empty, since the request is made once per onCreate.
            items.addAll(response.body());
            adapter.notifyDataSetChanged();
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<CoinHistoryResponse>> call, Throwable t) {
        // A failed request leaves the list hidden and shows the same noResult view as an empty
        // reply.
        binding.noResult.setVisibility(View.VISIBLE);
    }
}
