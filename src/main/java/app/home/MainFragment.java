/*
 * Builds the home screen: the user's name, welcome text and profile image from SessionManager,
 * three child fragments in a ViewPager tied to a TabLayout, and header buttons wired to handler
 * objects. onResume re-reads the integer "wallet" preference every time the fragment returns. A
 * balance saved elsewhere, such as by GameScoreCallback, therefore appears here. onResume relies
 * on the lifecycle running onCreateView first, because it uses the binding and session created
 * there.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.cashoutapp.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import app.databinding.FragmentMainBinding;
import api.ApiConfig;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.HomePagerAdapter;
import app.ui.handlers.ViewClickHandler;
import utils.NetworkUtils;
import utils.SessionManager;

import java.util.Objects;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class MainFragment extends Fragment {

    public static final int INITIAL_TAB = 0;
    public HomePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentMainBinding binding;
    public SessionManager session;
    public boolean isLoading = false;


    @Override
    public void onResume() {
        // The stored int is turned into a string and then parsed as a long for formatCoins, for
        // example 1500 becomes "1500" and then 1500L. A missing key gives 0.
        binding.coins.setText(
            NetworkUtils.formatCoins(Long.parseLong(String.valueOf(session.pref.getInt("wallet", 0))))
        );
        super.onResume();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMainBinding.inflate(getLayoutInflater(), container, false);
        session = new SessionManager(getActivity());
        // VideoFragment hides this navigation bar, so building the home view makes it visible
        // again.
        requireActivity().findViewById(R.id.navigation).setVisibility(View.VISIBLE);
        NetworkUtils.configureWindow(getActivity());

        binding.username.setText(session.getString("name"));
        binding.tvWelcome.setText(getText(R.string.welcome));

        String profileUrl = session.getString("PROFILE");

        // A null or empty value skips loading and leaves the layout's own image in place.
        if (profileUrl != null && !profileUrl.equals("")) {
            // Any exception from Glide is caught and ignored, so the rest of onCreateView still
            // runs.
            try {
                // A value starting with "http" is loaded as is; any other value is appended to
                // ApiConfig.baseUrl, for example "img/u1.png" becomes baseUrl + "img/u1.png".
                if (profileUrl.startsWith("http")) {
                    Glide.with(requireActivity()).load(profileUrl).placeholder(R.drawable.ic_user).into(binding.icon);
                } else {
                    Glide.with(requireActivity()).load(ApiConfig.baseUrl + profileUrl).placeholder(R.drawable.ic_user).into(binding.icon);
                }
            } catch (Exception ignore) {
            }
        }


    viewPager = binding.catviewpager;
    tabLayout = binding.tablayout;

    pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
    // The order of addFragment calls is the tab order: 0 HomeItemsFragment, 1 OffersFragment, 2
    // GameFragment.
    pagerAdapter.addFragment(new HomeItemsFragment());
    pagerAdapter.addFragment(new OffersFragment());
    pagerAdapter.addFragment(new GameFragment());

    viewPager.setAdapter(pagerAdapter);
    // A limit of 1 keeps one page on each side of the current page alive.
    viewPager.setOffscreenPageLimit(1);

    // Setup TabLayout with ViewPager
    tabLayout.setupWithViewPager(viewPager);

    // All three tab titles are cleared. requireNonNull throws if the adapter holds fewer than
    // three pages.
    Objects.requireNonNull(tabLayout.getTabAt(0)).setText("");
    Objects.requireNonNull(tabLayout.getTabAt(1)).setText("");
    Objects.requireNonNull(tabLayout.getTabAt(2)).setText("");



        // The root only receives key events while it is focusable and holds focus. Without this,
        // BackKeyListener is never called.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new BackKeyListener(this, 0));


        binding.refresh.setOnClickListener(new ViewClickHandler(this, 9));
        binding.topPick.setOnClickListener(new ActivityClickHandler(this, 11));
        binding.offers.setOnClickListener(new ClickHandler(this, 9));
        binding.playzone.setOnClickListener(new ClickListener(this, 14));
        binding.layoutCoin.setOnClickListener(new DialogClickHandler(this, 9));
        return binding.getRoot();
    }



}
