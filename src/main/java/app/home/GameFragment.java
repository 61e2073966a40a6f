/*
 * Loads the game list into a vertical list through ListCallback. On a tap, it stores the game's id
 * in gameId, opens the game's URL and starts a GameTimer. The public fields are shared with those
 * helpers: ListCallback fills items, onItemClick reads it by position, and GameScoreCallback uses
 * loadingDialog and session.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.cashoutapp.Responsemodel.GameResponse;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiService;
import app.ui.handlers.GameListAdapter;
import databinding.FragmentTabBinding;
import databinding.ResultDialogBinding;
import listeners.OfferClickListener;
import utils.NetworkUtils;
import utils.SessionManager;

/**
 * Tab 2 of MainFragment: the games. A tapped game opens and its timer starts; when the time is
 * up, GameTimer submits the score for gameId.
 */
public class GameFragment extends Fragment implements OfferClickListener {
    public AlertDialog loadingDialog, resultDialog;
    public FragmentActivity activity;
    public String gameId;
    public SessionManager session;
    public ResultDialogBinding resultBinding;
    public FragmentTabBinding binding;
    /**
     * Given to the adapter by reference, so new games must be added to this same list for the
     * adapter to see them.
     */
    public final ArrayList<GameResponse.GameItem> items = new ArrayList<>();
    public GameListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabBinding.inflate(getLayoutInflater());
        activity = getActivity();
        session = new SessionManager(activity);
        loadingDialog = NetworkUtils.createLoadingDialog(activity);
        adapter = new GameListAdapter(activity, items);
        adapter.clickListener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // This request goes out on every view creation, so each return to this tab fetches the
        // list again.
        ApiClient.getClient(activity).create(ApiService.class).getGames().enqueue(new ListCallback(this));
        return binding.root;
    }

    @Override
    public void onItemClick(int position, View v) {
        GameResponse.GameItem game = items.get(position);
        // Only the id of the game tapped last is kept.
        gameId = game.getId();
        NetworkUtils.openUrl(activity, game.getUrl());
        // The game's time is minutes given as text: "3" gives 3 × 60000 = 180000 ms. The long
        // literal keeps the product in long range. A time that is not numeric throws
        // NumberFormatException.
        new GameTimer(this, Integer.parseInt(game.getTime()) * 60000L).start();
    }
}
