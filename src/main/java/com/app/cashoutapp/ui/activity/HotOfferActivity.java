/*
 * Shows a list of offers fetched from the API. A shimmer placeholder stays up until the response
 * arrives, and a no-result view appears when the list is empty or the call fails. onCreate builds
 * the binding, attaches an adapter over the offers list and calls loadOffers, whose callback
 * appends offers and inserts ad placeholder items between them. Tapping an offer stores its
 * position in a static field and opens CompleteOfferActivity. When pendingRemoval is set, onResume
 * drops that entry and reloads once fewer than five items remain. The offers list, the adapter and
 * adCounter are the state these paths share.
 */
package com.app.cashoutapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.handlers.OfferAdapter;

import views.NoResultBinding;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import databinding.HotOfferBinding;

import listeners.OfferClickListener;

import api.ApiClient;
import api.ApiService;

import utils.AppConfig;
import utils.SessionManager;

public class HotOfferActivity extends AppCompatActivity implements OfferClickListener {

    // View Binding
    public HotOfferBinding binding;

    // Helpers
    public HotOfferActivity activity;
    /**
     * Set in onCreate; loadOffers reads the request token from it, so loadOffers must not run
     * before onCreate has assigned prefs and activity.
     */
    public SessionManager prefs;

    // Data
    public final ArrayList<BannerItem> offers = new ArrayList<>();
    /**
     * The adapter holds this same offers list, so each change to offers needs a notify call before
     * the RecyclerView shows it.
     */
    public OfferAdapter adapter;
    /**
     * Counts offers added since the last ad placeholder; it is reset only when an ad slot is
     * reached, not when onResume reloads, so ad spacing carries over into the next load.
     */
    public int adCounter;
    /**
     * Static, so the value outlives this activity instance; onItemClick writes it and onResume
     * uses it as the index to remove.
     */
    public static int selectedPosition;
    /**
     * Static flag read in onResume: when true, the entry at selectedPosition is removed once and
     * the flag is cleared.
     */
    public static boolean pendingRemoval;

    /**
     * Both branches hide the shimmer; hasData chooses whether the list or the no-result layout
     * becomes visible, and the other view is left unchanged.
     */
    public static void showContent(HotOfferActivity activity, boolean hasData) {
        if (hasData) {
            ((LinearLayout) activity.binding.shimmerViewContainer).setVisibility(View.GONE);
            ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) activity.binding.shimmerViewContainer).setVisibility(View.GONE);
            ((RelativeLayout) ((NoResultBinding) activity.binding.noResult).root).setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        // Remove the item opened last and refill the list when it runs low
        if (pendingRemoval) {
            offers.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // The size counts ad placeholders as well as offers: six items minus one leaves five
            // and keeps the list, while five minus one leaves four and triggers a full reload
            // behind the shimmer.
            if (offers.size() < 5) {
                ((LinearLayout) binding.shimmerViewContainer).setVisibility(View.VISIBLE);
                // Cleared before loadOffers so the new response is not appended after the old
                // items.
                offers.clear();
                loadOffers();
            }
            pendingRemoval = false;
        }
        super.onResume();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Recorded so onResume knows which entry to remove when the user comes back.
        selectedPosition = position;
        activity.startActivity(new Intent(activity, CompleteOfferActivity.class)
                .putExtra("title", offers.get(position).getTitle()).putExtra("coin", offers.get(position).getCoin())
                .putExtra("description", offers.get(position).getDescription()).putExtra("id", offers.get(position).getId())
                .putExtra("image", offers.get(position).getImage()).putExtra("url", offers.get(position).getUrl()));
        // Called right after startActivity so the enter and exit animations apply to this
        // transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_hot_offer, null, false);
        // Look up each view by hand, keeping the id of the one being looked up for the error message
        int missingId = R.id.BANNER;
        RelativeLayout banner = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.BANNER);
        if (banner != null) {
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
            if (back != null) {
                missingId = R.id.layout_toolbar;
                RelativeLayout layoutToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.layout_toolbar);
                if (layoutToolbar != null) {
                    missingId = R.id.no_result;
                    View noResultView = ViewBindings.findChildViewById(root, R.id.no_result);
                    if (noResultView != null) {
                        NoResultBinding noResult = NoResultBinding.bind(noResultView);
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = R.id.shimmer_view_container;
                            LinearLayout shimmerViewContainer = (LinearLayout) ViewBindings.findChildViewById(root,
                                    R.id.shimmer_view_container);
                            if (shimmerViewContainer != null) {
                                missingId = R.id.toolbar;
                                TextView toolbar = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    binding = new HotOfferBinding(rootLayout, banner, back, layoutToolbar, noResult,
                                            recyclerView, shimmerViewContainer, toolbar, 0);
                                    // activity and prefs are assigned only after the content view
                                    // is set, and the adapter and loadOffers below depend on both.
                                    setContentView(rootLayout);
                                    activity = this;
                                    prefs = new SessionManager(activity);

                                    // An empty configured title falls back to the hotoffer string
                                    // resource.
                                    binding.toolbar.setText(AppConfig.hotOfferTitle.equals("") ? getString(R.string.hotoffer) : AppConfig.hotOfferTitle);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                                    adapter = new OfferAdapter(activity, offers);
                                    adapter.clickListener = this;
                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                    // Runs after the adapter is attached, because the response
                                    // callback notifies that adapter.
                                    loadOffers();

                                    binding.back.setOnClickListener(v -> onBackPressed());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id: if BANNER
        // and back are found but layout_toolbar is not, the message names the layout_toolbar
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Enqueues the offer request with the session token. The callback appends to offers later, so
     * callers clear the list first when they want a fresh one.
     */
    public final void loadOffers() {
        Callback<List<BannerItem>> callback = new Callback<List<BannerItem>>() {
            @Override
            public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
                // The body is checked only after response.isSuccessful() is true; a null body there throws
                // from requireNonNull.
                if (response.isSuccessful() && !Objects.requireNonNull(response.body()).isEmpty()) {
                    showContent(HotOfferActivity.this, true);
                    for (int i = 0; i < response.body().size(); i++) {
                        offers.add(response.body().get(i));
                        // With adInterval 3 and adNetwork "admob", offers A to F become A, B, C,
                        // ad(4), D, E, F, ad(4). An adInterval of 0 or below is never matched
                        // because the counter is at least 1 here, so no placeholders are added.
                        adCounter++;
                        // Insert an ad placeholder after every adInterval offers
                        if (adCounter == AppConfig.adInterval) {
                            adCounter = 0;
                            // Each ad network gets its own viewType: 4, 5 or 3. An unknown adNetwork
                            // adds nothing, though the counter has already been reset.
                            switch (AppConfig.adNetwork) {
                                case "admob" -> {
                                    BannerItem item = new BannerItem();
                                    item.viewType = 4;
                                    offers.add(item);
                                }
                                case "startapp" -> {
                                    BannerItem item = new BannerItem();
                                    item.viewType = 5;
                                    offers.add(item);
                                }
                                case "fb" -> {
                                    BannerItem item = new BannerItem();
                                    item.viewType = 3;
                                    offers.add(item);
                                }
                                default -> {
                                }
                            }
                        }
                    }
                    // One notify covers every appended offer and placeholder.
                    adapter.notifyDataSetChanged();
                } else {
                    showContent(HotOfferActivity.this, false);
                }
            }

            @Override
            public void onFailure(Call<List<BannerItem>> call, Throwable t) {
                // Here the no-result layout is shown, the same as for an empty response or one
                // where response.isSuccessful() is false.
                showContent(HotOfferActivity.this, false);
            }
        };

        // enqueue runs the call asynchronously, and Retrofit delivers onResponse or onFailure on
        // the Android main thread.
        ApiClient.getClient(activity).create(ApiService.class).offerList(prefs.getToken()).enqueue(callback);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
