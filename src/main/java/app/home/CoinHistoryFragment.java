/*
 * Shows a user's coin history in a vertical list. On creation it binds the layout and wires an
 * adapter to a shared item list. If a network is available, it queues a history request with
 * itself as the callback. The response handler appends each returned entry to that list, splices
 * in an ad placeholder row after every AppConfig.adInterval entries, then refreshes the adapter. A
 * failed or empty result hides the loading shimmer and reveals the no-result view instead.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.handlers.CoinHistoryAdapter;
import bindings.CoinHistoryBinding;
import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryItem;
import de.mateware.snacky.Snacky;
import api.ApiClient;
import api.ApiService;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;
import views.NoResultBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinHistoryFragment extends Fragment implements Callback<List<CoinHistoryItem>> {

    /**
     * Backing list shared with the adapter; entries and ad placeholders are appended in place, so
     * the adapter must be notified after each batch of changes.
     */
    public ArrayList<CoinHistoryItem> items;

    public CoinHistoryAdapter adapter;

    public SessionManager sessionHelper;
    public FragmentActivity activity;


    /**
     * Counts real entries since the last ad row; as a field it carries over between responses
     * instead of restarting at zero for each batch.
     */
    public int adCounter = 0;
    public CoinHistoryBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied here.
        View view = getLayoutInflater().inflate(R.layout.fragment_coin_history, null, false);
        // Tracks the ID of the lookup in progress, so if any lookup returns null the exception
        // below names the first missing view.
        int id = R.id.no_result;
        View noResultView = ViewBindings.findChildViewById(view, R.id.no_result);
        if (noResultView != null) {
            NoResultBinding noResult = NoResultBinding.bind(noResultView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.shimmer_view_container;
                LinearLayout shimmerViewContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
                if (shimmerViewContainer != null) {
                    this.binding = new CoinHistoryBinding((FrameLayout) view, noResult, recyclerView, shimmerViewContainer, 2);
                    this.activity = getActivity();

                    this.sessionHelper = new SessionManager(getActivity());
                    this.items = new ArrayList<>();

                    this.binding.recyclerView.setHasFixedSize(true);
                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                    this.adapter = new CoinHistoryAdapter(getActivity(), this.items);
                    this.binding.recyclerView.setAdapter(this.adapter);

                    // With no network no request is made, so the shimmer stays visible and only an
                    // indefinite warning snackbar with an OK action is shown.
                    if (NetworkUtils.isNetworkAvailable(this.activity)) {
                        final ApiService coinApi = ApiClient.getClient(getActivity()).create(ApiService.class);
                        // enqueue runs the call asynchronously and reports back to this fragment's
                        // onResponse or onFailure.
                        coinApi.getCoinHistory(NetworkUtils.buildRequest("", "", "", "", "", 12, 0, sessionHelper.getUserId(), 1)).enqueue(this);
                    } else {
                        Snacky.builder().setActivity(getActivity()).setText(getString(R.string.no_internet_connection)).setDuration(Snacky.LENGTH_INDEFINITE).setActionText(android.R.string.ok).warning().show();
                    }
                    return this.binding.root;
                }
            }
        }
        // Reached only when one of the three required child views is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    public final void onResponse(Call<List<CoinHistoryItem>> call, Response<List<CoinHistoryItem>> response) {
                                // Unsuccessful or empty responses fall through to the no-result
                                // state at the end of this method.
                                if (response.isSuccessful()) {
            if (response.body().size() > 0) {
                showContent(true);
                int i = 0;
                // Example: with adInterval 3, a starting counter of 0 and 7 entries, ad rows
                // follow the 3rd and 6th entries, leaving adCounter at 1 for the next response.
                while (i < response.body().size()) {
                    this.items.add(response.body().get(i));
                    this.adCounter++;
                    // Insert an ad row after every AppConfig.adInterval entries
                    if (this.adCounter == AppConfig.adInterval) {
                        this.adCounter = 0;
                        String adType = AppConfig.adNetwork;
                        // The placeholder's viewType selects the adapter row kind: 3, 2 or 1
                        // depending on the network; an unrecognised network adds no row, yet the
                        // counter has already been reset.
                        switch (adType) {
                            case "startapp": {
                                CoinHistoryItem item = new CoinHistoryItem();
                                item.viewType = 3;
                                this.items.add(item);
                                break;
                            }
                            case "admob": {
                                CoinHistoryItem item = new CoinHistoryItem();
                                item.viewType = 2;
                                this.items.add(item);
                                break;
                            }
                            case "fb": {
                                CoinHistoryItem item = new CoinHistoryItem();
                                item.viewType = 1;
                                this.items.add(item);
                                break;
                            }
                        }
                    }
                    i++;
                }
                // A single full refresh after the loop covers all appended entries and ad rows.
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
                        showContent(false);
    }

    @Override
    public final void onFailure(Call<List<CoinHistoryItem>> call, Throwable throwable) {
        showContent(false);
    }

    /**
     * true swaps the shimmer for the list; false hides the shimmer and shows the no-result layout,
     * leaving the list's own visibility as it was.
     */
    public final void showContent(boolean isVisible) {
        if (isVisible) {
            this.binding.shimmerViewContainer.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.shimmerViewContainer.setVisibility(View.GONE);
        ((RelativeLayout) this.binding.noResult.root).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
