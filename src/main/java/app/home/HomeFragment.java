/*
 * Shows a list of offers from the server and rewards the user once an offered app has been
 * installed. onCreateView binds the home layout and the offer detail layout, builds the result and
 * detail dialogs, and attaches an adapter to the shared offers list before loadOffers fills that
 * list asynchronously. onItemClick records the chosen offer in offerId and selectedIndex and fills
 * the detail dialog. When checkInstall is true, onResume checks whether that offer's package is
 * now installed and shows a reward ad. It claims the reward through the API only after both
 * rewardGranted and the helper's rewarded flag are set. showResultDialog displays an outcome
 * message.
 */
package app.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.OfferAdapter;
import app.ui.handlers.ViewClickHandler;

import ads.BannerAdHelper;
import ads.RewardHelper;
import api.ApiClient;
import api.ApiConfig;
import api.ApiService;
import bindings.LayoutBinding;
import databinding.ResultDialogBinding;
import listeners.OfferClickListener;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;
import views.NoResultBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements OfferClickListener {

    /**
     * Raw list shared with the adapter, so items added here appear after notifyDataSetChanged. It
     * holds both server offers and placeholder BannerItems that only carry an ad viewType.
     */
    public ArrayList offers;
    public OfferAdapter adapter;
    public AlertDialog loadingDialog;
    public SessionManager session;
    public static final int startIndex = 0;
    public FragmentActivity activity;
    public RewardHelper rewardHelper;
    public LayoutBinding binding;
    public AlertDialog messageDialog;
    public AlertDialog detailDialog;
    /**
     * adCounter is a field, so it carries over between loadOffers calls instead of restarting at
     * zero for each response. selectedIndex is the adapter position of the last clicked item,
     * which onResume reads back to find the package to check.
     */
    public int adCounter, selectedIndex;
    public LayoutBinding detailBinding;
    /**
     * Parsed with Integer.parseInt when the reward is claimed, so a non-numeric id throws
     * NumberFormatException there.
     */
    public String offerId;
    /**
     * checkInstall makes the next onResume run the install check once. rewardGranted marks that
     * the install succeeded and a claim is pending until the reward ad reports completion.
     */
    public Boolean checkInstall = false, rewardGranted = false;
    public ResultDialogBinding resultBinding;

    /**
     * With show true the offer list becomes visible. With false the root of the no-result binding
     * held in header is shown instead. The footer is hidden in both cases.
     */
    public static void toggleContent(HomeFragment home, boolean show) {
        if (show) {
            ((LinearLayout) home.binding.footer).setVisibility(View.GONE);
            ((RecyclerView) home.binding.body).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) home.binding.footer).setVisibility(View.GONE);
            ((RelativeLayout) ((NoResultBinding) home.binding.header).root).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        offerId = ((BannerItem) offers.get(position)).getId();
        selectedIndex = position;
        // The dialog is shown first and filled afterwards; its views were bound in onCreateView,
        // so this works only after onCreateView has run.
        detailDialog.show();
        Glide.with(requireActivity())
                .load(ApiConfig.baseUrl + ((BannerItem) offers.get(selectedIndex)).getImage())
                .k()
                .into((RoundedImageView) detailBinding.body);
        ((TextView) detailBinding.infoText).setText(getString(R.string.instructions));
        ((TextView) detailBinding.header).setText(((BannerItem) offers.get(selectedIndex)).getTitle());
        // Html.fromHtml turns the description's markup into styled text rather than showing the
        // tags literally.
        detailBinding.descriptionText.setText(Html.fromHtml(((BannerItem) offers.get(selectedIndex)).getDescription()));

        ((AppCompatButton) detailBinding.footer).setOnClickListener(new DialogClickHandler(this, 11));
        ((ImageView) detailBinding.closeButton).setOnClickListener(new ViewClickHandler(this, 11));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homeView = getLayoutInflater().inflate(R.layout.fragment_home, null, false);

        // Look up the home layout views; the first one that is missing is reported
        int missingId = R.id.BANNER;
        TextView toolbar = null;
        // Each lookup is nested inside the previous one's success, and missingId is advanced just
        // before it. When a lookup returns null, missingId still names that view.
        RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(homeView, R.id.BANNER);
        if (bannerLayout != null) {
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(homeView, R.id.back);
            if (back != null) {
                missingId = R.id.layout_toolbar;
                RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(homeView, R.id.layout_toolbar);
                if (toolbarLayout != null) {
                    missingId = R.id.no_result;
                    View noResultView = ViewBindings.findChildViewById(homeView, R.id.no_result);
                    if (noResultView != null) {
                        NoResultBinding noResult = NoResultBinding.bind(noResultView);
                        missingId = R.id.recycler_viewApps;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(homeView, R.id.recycler_viewApps);
                        if (recyclerView != null) {
                            missingId = R.id.shimmer_view_container;
                            LinearLayout shimmer = (LinearLayout) ViewBindings.findChildViewById(homeView, R.id.shimmer_view_container);
                            if (shimmer != null) {
                                missingId = R.id.toolbar;
                                toolbar = (TextView) ViewBindings.findChildViewById(homeView, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new LayoutBinding((RelativeLayout) homeView, bannerLayout, back,
                                            toolbarLayout, noResult, recyclerView, shimmer, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // toolbar is the last view looked up, so it is non-null only when every lookup succeeded
        // and binding was assigned. Otherwise the exception names the first missing view.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(homeView.getResources().getResourceName(missingId)));
        }
        toolbar.setText(AppConfig.toolbarTitle);

        // The session supplies the user id sent with both the offer list request and the reward
        // claim.
        session = new SessionManager(getActivity());
        activity = getActivity();
        NetworkUtils.init(activity);
        loadingDialog = NetworkUtils.createLoadingDialog(activity);

        BannerAdHelper bAd = new BannerAdHelper(activity);
        rewardHelper = new RewardHelper(activity);
        bAd.loadBanner((RelativeLayout) binding.banner);
        getActivity().findViewById(R.id.navigation).setVisibility(View.GONE);

        /**
         * Reward Ad Initialize
         */

        rewardHelper = new RewardHelper(activity);
        // Loads the reward ad now so that onResume has one ready to show after the user returns
        // from an offer.
        rewardHelper.loadAd();


        // The root must be focusable in touch mode and hold focus to receive key events, which
        // BackKeyListener handles with code 1.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new BackKeyListener(this, 1));

        ((ImageView) binding.closeButton).setOnClickListener(new ClickHandler(this, 13));


        /*
          Result dialog
         */

        resultBinding = ResultDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder messageAlert = new AlertDialog.Builder(activity);
        messageAlert.setView((CardView) resultBinding.root);
        messageDialog = messageAlert.create();
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // card's own shape show instead of the default dialog frame.
        Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        messageDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        // Taps outside are ignored, so the dialog closes only through its own button.
        messageDialog.setCanceledOnTouchOutside(false);


        View dialogView = getLayoutInflater().inflate(R.layout.appdialog, null, false);

        // Look up the offer dialog views; the first one that is missing is reported
        int missingDialogId = R.id.close;
        RelativeLayout upLayout = null;
        // Same pattern as the home layout: missingDialogId is set before each lookup, so the
        // exception below reports the first dialog view that is absent.
        ImageView close = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.close);
        if (close != null) {
            missingDialogId = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(dialogView, R.id.desc);
            if (desc != null) {
                missingDialogId = R.id.images;
                RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(dialogView, R.id.images);
                if (image != null) {
                    missingDialogId = R.id.info;
                    TextView info = (TextView) ViewBindings.findChildViewById(dialogView, R.id.info);
                    if (info != null) {
                        missingDialogId = R.id.startoffer;
                        AppCompatButton startOffer = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.startoffer);
                        if (startOffer != null) {
                            missingDialogId = R.id.tvTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvTitle);
                            if (title != null) {
                                missingDialogId = R.id.up;
                                upLayout = (RelativeLayout) ViewBindings.findChildViewById(dialogView, R.id.up);
                                if (upLayout != null) {
                                    detailBinding = new LayoutBinding((RelativeLayout) dialogView, close, desc,
                                            image, info, startOffer, title, upLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // upLayout is the last lookup, so it is non-null only when detailBinding was built.
        if (upLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(dialogView.getResources().getResourceName(missingDialogId)));
        }

        AlertDialog.Builder detailAlert = new AlertDialog.Builder(activity);
        detailAlert.setView(detailBinding.getRoot());
        detailDialog = detailAlert.create();
        Objects.requireNonNull(detailDialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        detailDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        detailDialog.setCanceledOnTouchOutside(false);


        // A fresh list is created on every onCreateView, and the adapter receives this same
        // instance that loadOffers appends to.
        offers = new ArrayList();
        ((RecyclerView) binding.body).setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OfferAdapter(getActivity(), offers);
        // Routes item clicks from the adapter to onItemClick.
        adapter.clickListener = this;
        ((RecyclerView) binding.body).setAdapter(adapter);

        // The request is asynchronous, so the root view is returned before any offers arrive.
        loadOffers();
        return binding.getRoot();
    }

    @Override
    public final void onResume() {

        // The flag is cleared before the check so that each time it is set, only one resume runs
        // the check.
        if (checkInstall) {
            checkInstall = false;
            Context context = getActivity();
            // Relies on selectedIndex still pointing at the same offer in the list as when the
            // detail dialog was opened.
            String packageName = ((BannerItem) offers.get(selectedIndex)).getPackageName();
            boolean installed = false;
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, so installed becomes true only if this call returns.
                context.getPackageManager().getApplicationInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // the offered app is not installed yet
            }

            // Both branches dismiss the dialog and show the reward ad. Only this branch sets
            // rewardGranted, so only an installed app can lead to a claim.
            if (installed) {

                if (detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }

                rewardGranted = true;
                rewardHelper.showAd();

            } else {
                if (detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }

                Toast.makeText(activity, getString(R.string.task_not_completed), Toast.LENGTH_SHORT).show();
                rewardHelper.showAd();
            }
        }

        // The claim needs both the install result and the helper's rewarded flag. Both are cleared
        // before the request so that a later resume cannot send the claim again.
        if (rewardGranted) {
            if (rewardHelper.rewarded) {
                rewardHelper.rewarded = false;
                rewardGranted = false;
                // Loads the next reward ad for the following offer while the claim runs.
                rewardHelper.loadAd();
                loadingDialog.show();
                // Sends the claim with the fixed values 11 and 5, the numeric offer id and the
                // session's user id. RewardCallback receives the result on this fragment.
                ApiClient.getClient(getActivity()).create(ApiService.class)
                        .claimReward(NetworkUtils.buildRequest("", "",
                                "", "", "",
                                11, Integer.parseInt(offerId), session.getUserId(), 5))
                        .enqueue(new RewardCallback(this));
            }
        }

        // Runs after the reward handling, at the end of the method.
        super.onResume();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }


    @Override
    public final void onPause() {
        super.onPause();
    }


    public final void loadOffers() {
        // Requests the offer list with the fixed values 5, 0 and 2 and the user id. Retrofit on
        // Android delivers the callbacks on the main thread, so views can be updated directly.
        ApiClient.getClient(getActivity()).create(ApiService.class)
                .getOffers(NetworkUtils.buildRequest("",
                        "", "", "", "",
                        5, 0,
                        session.getUserId(), 2))
                .enqueue(new Callback<List<BannerItem>>() {
                    @Override
                    public final void onResponse(
                            Call<List<BannerItem>> call,
                            Response<List<BannerItem>> response) {

                        // the answer may come after the user has left this screen
                        if (getActivity() == null) return;
                        // An unsuccessful response or an empty list shows the no-result view
                        // instead of the list.
                        if (response.isSuccessful() && response.body().size() > 0) {
                            List<BannerItem> offerList = response.body();
                            toggleContent(HomeFragment.this, true);

                            // For each server offer, adCounter is advanced even when the app is
                            // already installed and the offer is skipped. Ad spacing therefore
                            // counts server items, not shown ones. With adInterval 3 and 7 offers,
                            // placeholders follow the 3rd and 6th offers and adCounter ends at 1.
                            for (int i = 0; i < offerList.size(); i++) {
                                Context context = requireActivity();
                                String packageName = offerList.get(i).getPackageName();
                                boolean appInstalled = false;
                                try {
                                    context.getPackageManager().getApplicationInfo(packageName, 0);
                                    appInstalled = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    // the offered app is not installed yet
                                }
                                if (!appInstalled) {
                                    offers.add(offerList.get(i));
                                }

                                adCounter++;

                                // insert an ad item after every AppConfig.adInterval offers
                                if (adCounter == AppConfig.adInterval) {
                                    // Since adCounter is incremented before this comparison, an
                                    // adInterval of 0 or less never matches and no ads are
                                    // inserted.
                                    adCounter = 0;
                                    // The placeholder's viewType chooses the ad layout for each
                                    // network: 5, 3 or 4. An unrecognised network adds nothing,
                                    // but the counter has already been reset.
                                    switch (AppConfig.adNetwork) {
                                        case "startapp": {
                                            BannerItem startAppItem = new BannerItem();
                                            startAppItem.viewType = 5;
                                            offers.add(startAppItem);
                                            break;
                                        }
                                        case "fb": {
                                            BannerItem fbItem = new BannerItem();
                                            fbItem.viewType = 3;
                                            offers.add(fbItem);
                                            break;
                                        }
                                        case "admob": {
                                            BannerItem admobItem = new BannerItem();
                                            admobItem.viewType = 4;
                                            offers.add(admobItem);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                            // One notification after the loop refreshes the adapter for all items
                            // added.
                            adapter.notifyDataSetChanged();

                        } else {
                            toggleContent(HomeFragment.this, false);
                        }
                    }

                    @Override
                    public final void onFailure(
                            Call<List<BannerItem>> call, Throwable t) {
                        // Network or conversion failures also show the no-result view.
                        toggleContent(HomeFragment.this, false);
                    }

                });

    }


    /**
     * The title argument fills the message text. Only the exact string "error" gives the red oops
     * heading, and any other value gives the green congratulations heading. A null response throws
     * NullPointerException at equals.
     */
    public final void showResultDialog(String title, String response) {
        messageDialog.show();
        resultBinding.messageText.setText(title);
        resultBinding.closeButton.setText(getString(R.string.close));

        if (response.equals("error")) {
            resultBinding.titleText.setText(getString(R.string.oops));
            resultBinding.titleText.setTextColor(getResources().getColor(R.color.red));
        } else {
            resultBinding.titleText.setText(getString(R.string.congratulations));
            resultBinding.titleText.setTextColor(getResources().getColor(R.color.green));
        }

        // The close button reports to this fragment with code 18.
        resultBinding.closeButton.setOnClickListener(new ClickListener(this, 18));
    }

}
