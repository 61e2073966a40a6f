/*
 * Shows a list of videos fetched from ApiService.getVideos, with an ad placeholder item inserted
 * after every AppConfig.adInterval videos. Tapping an entry opens PlayTimeActivity or
 * YTVideoActivity and records the position in the static AppConfig.selectedIndex. When onResume
 * finds AppConfig.returnedFromPlayer set, it removes that entry, and it refetches the whole list
 * once fewer than five entries remain. selectedIndex therefore has to be set by onItemClick before
 * returnedFromPlayer becomes true. setContentVisible replaces the shimmer placeholder with either
 * the list or the no-result view.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.BannerAdHelper;
import app.databinding.FragmentVideoBinding;
import listeners.OfferClickListener;
import api.ApiClient;
import api.ApiService;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.OfferAdapter;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;
import com.app.cashoutapp.ui.activity.YTVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class VideoFragment extends Fragment implements OfferClickListener {
    public static final int INITIAL_TAB = 0;
    public FragmentVideoBinding binding;
    public ArrayList<BannerItem> videos;
    // Counts videos added since the last ad slot. Because it is never reset on reload, a new batch
    // continues the count from the previous one.
    public int adCounter = 0;
    public OfferAdapter adapter;
    public SessionManager session;
    public FragmentActivity activity;

    @Override
    public void onResume() {
        if (AppConfig.returnedFromPlayer) {
            int index = AppConfig.selectedIndex;
            // The index points into videos, ad items included, because the adapter shows this same
            // list.
            videos.remove(index);
            adapter.notifyDataSetChanged();
            AppConfig.returnedFromPlayer = false;

            AppConfig.selectedIndex = 0;
            // The size check counts ad items too; for example, if 4 entries remain after the
            // removal, the list is emptied and fetched again.
            if (videos.size() < 5) {
                videos.clear();
                loadVideos();
            }
        }
        super.onResume();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(getLayoutInflater());

        session = new SessionManager(getActivity());
        activity = getActivity();
        BannerAdHelper bannerHelper = new BannerAdHelper(activity);
        bannerHelper.loadBanner(binding.BANNER);
        // MainFragment shows this navigation bar again when it builds its own view.
        getActivity().findViewById(R.id.navigation).setVisibility(View.GONE);

        binding.tool.toolbar.setText(AppConfig.appName);

        videos = new ArrayList<>();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same list instance, so later changes to videos appear after
        // notifyDataSetChanged without handing it a new list.
        adapter = new OfferAdapter(getActivity(), videos);
        // Setting this fragment as the listener routes every tap to onItemClick.
        adapter.clickListener = this;
        binding.recyclerview.setAdapter(adapter);

        binding.tool.back.setOnClickListener(new DialogClickHandler(this, 12));

        // As in MainFragment, the root must be focusable and focused for BackKeyListener to
        // receive key events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        binding.getRoot().setOnKeyListener(new BackKeyListener(this, 1));

        // Without a network only a toast appears; setContentVisible is never called, so the
        // shimmer stays visible.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadVideos();
        } else {
            NetworkUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
        }

        return binding.getRoot();
    }

    @Override
    public void onItemClick(int position, View view) {
        AppConfig.selectedIndex = position;
        // Type "0" opens PlayTimeActivity with a url and type "video". Any other type opens
        // YTVideoActivity, whose duration extra is named "timer" instead of "time".
        if (videos.get(position).getType().equals("0")) {
            Intent intent = new Intent(activity, PlayTimeActivity.class);
            intent.putExtra("video_id", videos.get(position).getVideoId());
            intent.putExtra("time", videos.get(position).getTime());
            intent.putExtra("point", videos.get(position).getPoints());
            intent.putExtra("url", videos.get(position).getUrl());
            intent.putExtra("id", videos.get(position).getId());
            intent.putExtra("type", "video");
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, YTVideoActivity.class);
            intent.putExtra("video_id", videos.get(position).getVideoId());
            intent.putExtra("timer", videos.get(position).getTime());
            intent.putExtra("point", videos.get(position).getPoints());
            intent.putExtra("id", videos.get(position).getId());
            startActivity(intent);
        }
    }

    public void loadVideos() {
        Retrofit retrofit = ApiClient.getClient(getActivity());
        Objects.requireNonNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        Call<List<BannerItem>> call = apiService.getVideos(
                NetworkUtils.buildRequest("", "", "", "", "",
                        6, 2, session.getUserId(), 1)
        );
        call.enqueue(new Callback<List<BannerItem>>() {
            @Override
            public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
                // An empty body is handled like an unsuccessful response and shows the no-result
                // view.
                if (response.isSuccessful() && response.body().size() > 0) {

                    setContentVisible(VideoFragment.this, true);
                    List<BannerItem> newVideoList = response.body();

                    // Example: with adInterval 3 and the counter at 0, seven videos get an ad slot
                    // after the 3rd and 6th video. That gives nine entries and leaves the counter
                    // at 1.
                    for (int i = 0; i < newVideoList.size(); i++) {
                        videos.add(newVideoList.get(i));
                        adCounter++;
                        // An exact equality test is used, and the counter is incremented before
                        // it, so an adInterval of 0 or less never inserts an ad.
                        if (adCounter == AppConfig.adInterval) {
                            adCounter = 0;

                            // Insert an ad slot for the configured network
                            switch (AppConfig.adNetwork) {
                                case "fb":
                                    BannerItem fbItem = new BannerItem();
                                    fbItem.viewType = 3;
                                    videos.add(fbItem);
                                    break;
                                case "admob":
                                    BannerItem admobItem = new BannerItem();
                                    admobItem.viewType = 4;
                                    videos.add(admobItem);
                                    break;
                                case "startapp":
                                    BannerItem startappItem = new BannerItem();
                                    startappItem.viewType = 5;
                                    videos.add(startappItem);
                                    break;
                            }

                        }
                    }

                    // The adapter is refreshed once, after the whole batch and its ad slots have
                    // been added.
                    adapter.notifyDataSetChanged();

                } else {
                    setContentVisible(VideoFragment.this, false);

                }
            }

            @Override
            public void onFailure(Call<List<BannerItem>> call, Throwable throwable) {
                setContentVisible(VideoFragment.this, false);
            }
        });
    }

    // The method is static and takes the fragment explicitly, so the anonymous callback passes
    // VideoFragment.this. The shimmer is hidden in both branches.
    public static void setContentVisible(VideoFragment fragment, boolean isContentAvailable) {
        if (isContentAvailable) {
            // Hide shimmer and show real content
            fragment.binding.shimmerViewContainer.setVisibility(View.GONE);
            fragment.binding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            // Hide shimmer and show no result
            fragment.binding.shimmerViewContainer.setVisibility(View.GONE);
            fragment.binding.noResult.root.setVisibility(View.VISIBLE);
        }
    }


}
