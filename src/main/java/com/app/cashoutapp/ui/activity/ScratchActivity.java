/*
 * Runs a scratch-card screen. Revealing the card draws a random value from 1 to 10, shows it and
 * then shows a rewarded ad. When onResume finds rewardHelper.rewarded set, requestReward posts the
 * points to the server and reports the outcome in one reused result dialog. onCreate checks the
 * inflated layout and builds the binding, and initViews then sets up the session, ads, dialogs, a
 * limit request and the listeners. The points field carries the drawn value from the reveal
 * listener to requestReward, and the static remainingCount is sent with every request.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;

import io.github.florent37.shapeofview.shapes.DottedEdgesCutCornerView;

import java.util.Random;

import ads.BannerAdHelper;
import ads.RewardHelper;

import api.ApiClient;
import api.ApiService;

import callbacks.ScratchLimitCallback;

import databinding.ResultDialogBinding;
import databinding.ScratchLayoutBinding;

import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;

import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ScratchActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares one generator; here it is used only to draw the revealed
     * value.
     */
    public static final Random random = new Random();
    /**
     * Static, so the count outlives a single instance within the process; it goes out with each
     * request and drops by one after each successful claim, never below zero.
     */
    public static int remainingCount=0;
    public AlertDialog loadingDialog;
    public SessionManager userSession;
    public TextView countText;
    public AlertDialog resultDialog;
    public ResultDialogBinding dialogBinding;
public RewardHelper rewardHelper;
public BannerAdHelper bannerHelper;
public ScratchLayoutBinding binding;
/**
 * Set in initViews; onBackPressed builds its Intent from it, so it is null until initViews has
 * run.
 */
public ScratchActivity context;
/**
 * Last value drawn on reveal, in the range 1 to 10; requestReward sends it as the amount.
 */
public int points;
    /**
     * If any required child is absent, control falls out of the nested checks to the throw at the
     * end, so the screen never runs with a partial binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a null parent and attachToRoot false the inflater returns the layout's own root,
        // which is later cast to RelativeLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_scratch, null, false);
        // every required child view is looked up in turn; the id that was not found is reported
        int missingId = R.id.BANNER;
        RelativeLayout banner = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.BANNER);
        if (banner != null) {
            missingId = R.id.Scratchcard;
            ScratchView scratchCard = (ScratchView) ViewBindings.findChildViewById(view, R.id.Scratchcard);
            if (scratchCard != null) {
                missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.codeTxt;
                    TextView codeText = (TextView) ViewBindings.findChildViewById(view, R.id.codeTxt);
                    if (codeText != null) {
                        missingId = R.id.cv;
                        // cv, layout_toolbar, lytLimit and the two labels further down are only
                        // checked for presence and are not handed to the binding.
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.cv) != null) {
                            missingId = R.id.layout_toolbar;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_toolbar) != null) {
                                missingId = R.id.lytLimit;
                                if ((DottedEdgesCutCornerView) ViewBindings.findChildViewById(view, R.id.lytLimit) != null) {
                                    missingId = R.id.lytcoin;
                                    LinearLayout coinLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lytcoin);
                                    if (coinLayout != null) {
                                        missingId = R.id.play;
                                        AppCompatButton play = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.play);
                                        if (play != null) {
                                            missingId = R.id.spinvideopoint;
                                            TextView pointText = (TextView) ViewBindings.findChildViewById(view, R.id.spinvideopoint);
                                            if (pointText != null) {
                                                missingId = R.id.toolbar;
                                                TextView toolbar = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_today_remaining_scratch;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_today_remaining_scratch) != null) {
                                                        missingId = R.id.tv_you_ve_won;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_you_ve_won) != null) {
                                                            // Reached only when every lookup above returned a
                                                            // view.
                                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                                            binding = new ScratchLayoutBinding(rootLayout, banner, scratchCard,
                                                                    back, codeText, coinLayout, play, pointText, toolbar);
                                                            setContentView(rootLayout);
                                                            initViews();
                                                            // Returning here skips the throw below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id set just before the failing lookup; for example, if play is
        // absent the message names R.id.play.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs once from onCreate after the binding exists, and it must run before onResume, which
     * reads rewardHelper. userSession, loadingDialog and dialogBinding are also created here
     * before anything can use them.
     */
    private void initViews() {
        context=this;
        userSession=new SessionManager(this);
        // Falls back to the scratch_card string when the configured title is empty.
        binding.toolbar.setText(   AppConfig.title.isEmpty()?getString(R.string.scratch_card): AppConfig.title);
        bannerHelper=new BannerAdHelper(context);
        bannerHelper.loadBanner(binding.banner);
        bannerHelper.loadAds();
        loadingDialog= NetworkUtils.createLoadingDialog(this);
        rewardHelper=new RewardHelper(this);
        rewardHelper.loadAd();
        // One dialog is built here and reused by showResult, which only swaps its texts, colours
        // and close listener.
        dialogBinding= ResultDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setView((CardView) dialogBinding.root);
         resultDialog=builder.create();
        resultDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        resultDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        // Touching outside does not close it, so the close button set in showResult is the way
        // out.
        resultDialog.setCanceledOnTouchOutside(false);
        countText=binding.spinvideopoint;
        // Asks for the limit with remainingCount as it stands now; ScratchLimitCallback gets this
        // activity to act on the reply.
        Retrofit retrofit= ApiClient.getClient(this);
        retrofit.create(ApiService.class).submit( NetworkUtils.buildRequest("3",
                "","","","",4,3, userSession.getUserId(),remainingCount)).enqueue(new ScratchLimitCallback(this));
        binding.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView view) {
                // nextInt(10) yields 0 to 9, so points runs from 1 to 10; a draw of 6 shows 7. The
                // claim itself waits until onResume sees the reward.
                points = random.nextInt(10) + 1;
                binding.codeText.setText(String.valueOf(points));
                rewardHelper.showAd();
            }
        });
        binding.play.setOnClickListener(new ActivityClickHandler(this,9));
        binding.back.setOnClickListener(new ClickHandler(this , 6));

    }

    /**
     * Called from onResume once the reward flag is set. It shows the loading dialog, sends points
     * with the user id and remainingCount, and dismisses the dialog on either callback.
     */
    public final void requestReward(){
        loadingDialog.show();
        Retrofit retrofit=ApiClient.getClient(this);
        retrofit.create(ApiService.class).submit(NetworkUtils.buildRequest("3","","","","",8, points,userSession.getUserId(),remainingCount))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        loadingDialog.dismiss();
                        // Only a body code of 201 counts as a claim; any other code shows the
                        // server's message, or server_error when there is no body.
                        if (response.isSuccessful()&&response.body().getCode()==201) {
                            ApiResponse  apiResponse=response.body();
                            // The returned balance replaces the stored wallet value.
                            userSession.saveValue(apiResponse.getBalance(),"wallet");
                            showResult(apiResponse.getMessage(), "");
                            // Play is re-enabled at full opacity for another round.
                            binding.play.setEnabled(true);
                            binding.play.setAlpha(1.0f);
                            // The count drops only while positive; both branches refresh the
                            // label, so 3 shows 2 and 0 stays 0.
                            if (remainingCount>0) {
                                remainingCount -= 1;
                                countText.setText(remainingCount + "");
                            }else{
                                countText.setText(remainingCount + "");
                            }
                        }else{
                            showResult(response.body() == null ? getString(R.string.server_error) : response.body().getMessage(),"error");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                        // Every transport failure is reported as a lost connection.
                        loadingDialog.dismiss();
                        showResult(getString(R.string.no_internet_connection),"error");
                    }
                });
    }
/**
 * The flag "error" gives the oops title in red, and any other flag gives congratulations in green.
 * The close listener is replaced on every call.
 */
public final void showResult(String msg,String flag){
        resultDialog.show();
    dialogBinding.messageText.setText(msg);
    dialogBinding.closeButton.setText(getString(R.string.close));
    if (flag.equals("error")) {
        dialogBinding.titleText.setText(getString(R.string.oops));
        dialogBinding.titleText.setTextColor(getResources().getColor(R.color.red));
    }else {
        dialogBinding.titleText.setText(getString(R.string.congratulations));
        dialogBinding.titleText.setTextColor(getResources().getColor(R.color.green));
    }
    dialogBinding.closeButton.setOnClickListener(new ClickListener(this,8));
    }

    /**
     * Opens MainActivity and finishes rather than only popping this screen; this relies on context
     * from initViews.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(context,MainActivity.class));
        finish();
    }

    /**
     * rewarded and adShown are cleared before requestReward, so a later resume does not claim the
     * same reward again. A fresh ad is loaded on both paths, and without a reward, play is shown
     * and relabelled scratch_again.
     */
    @Override
    public final void onResume() {
        if (rewardHelper.rewarded){
            rewardHelper.rewarded=false;
            rewardHelper.adShown=false;
            rewardHelper.loadAd();
            requestReward();
        }else {
            rewardHelper.loadAd();
            binding.play.setVisibility(View.VISIBLE);
            binding.play.setText(getString(R.string.scratch_again));
        }
        super.onResume();
    }
}
