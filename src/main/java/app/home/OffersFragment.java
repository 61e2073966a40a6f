/*
 * Lists offers fetched from the server in a RecyclerView and sends a tap either to a detail dialog
 * or to the offer's page. The same callback methods handle this fragment's own request and the
 * reloads forwarded from the header. Both paths end in one display routine that swaps the loading,
 * list and empty layouts.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.cashoutapp.Responsemodel.BannerItem;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiService;
import app.ui.handlers.OfferAdapter;
import databinding.FragmentTabBinding;
import listeners.OfferClickListener;
import utils.NetworkUtils;
import utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab 1 of MainFragment: the app-install offers, offer walls and footer links. It also receives
 * the answer of the header's reload (LoadOffersCallback).
 */
public class OffersFragment extends Fragment implements OfferClickListener, Callback<List<BannerItem>> {
    /**
     * The list is final and only changed in place with clear and addAll, so the list handed to the
     * adapter stays the same object.
     */
    public final ArrayList<BannerItem> offers = new ArrayList<>();
    public OfferAdapter adapter;
    public FragmentTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabBinding.inflate(getLayoutInflater());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OfferAdapter(getActivity(), offers);
        adapter.clickListener = this;
        binding.recyclerView.setAdapter(adapter);
        // The request starts as soon as the view is built, and its answer comes back to onResponse
        // or onFailure on this fragment.
        ApiClient.getClient(getActivity()).create(ApiService.class)
                .getOffers(NetworkUtils.buildRequest("", "", "", "", "", 15, 0,
                        new SessionManager(getActivity()).getUserId(), 1))
                .enqueue(this);
        return binding.root;
    }

    /** An offer opens its details; an offer wall or a footer link opens its page. */
    @Override
    public void onItemClick(int position, View v) {
        BannerItem offer = offers.get(position);
        // viewType 0 is a plain offer; every other type opens its URL directly.
        if (offer.viewType == 0) {
            new OfferDetailDialog(requireActivity(), offer);
        } else {
            NetworkUtils.openUrl(requireActivity(), offer.getUrl());
        }
    }

    @Override
    public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
        offers.clear();
        // The list is cleared first, so an error or an empty body leaves it empty and the empty
        // layout is shown.
        if (response.isSuccessful() && response.body() != null) offers.addAll(response.body());
        // Reuses onFailure as the refresh step; the null Throwable is never read there.
        onFailure(call, null);
    }

    /** Shows the list as it stands; before the view exists there is nothing to show. */
    @Override
    public void onFailure(Call<List<BannerItem>> call, Throwable t) {
        // adapter and binding are both set in onCreateView, so checking adapter also guards the
        // binding reads below.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        binding.loadingLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyLayout.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
