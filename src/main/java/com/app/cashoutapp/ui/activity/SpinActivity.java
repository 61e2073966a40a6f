/*
 * Runs a prize-wheel screen with eight segments whose labels and colours come from
 * AppConfig.themeColors. A play click goes to PlayClickHandler with the wheel, and the landing
 * segment goes to WheelSelectListener. When onResume finds rewardHelper.rewarded set, requestSpin
 * posts winAmount and shows the result in a reused dialog, then starts a SpinTimer; otherwise
 * onResume only reloads the ad and starts the timer. onCreate checks the inflated layout before
 * initViews builds the session, banner, dialogs, limit request and wheel. The static
 * remainingCount travels with each request and drops after each successful claim.
 */
package com.app.cashoutapp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.Responsemodel.SplashConfigResponse;

import java.util.ArrayList;
import java.util.Random;

import ads.BannerAdHelper;
import ads.RewardHelper;

import api.ApiClient;
import api.ApiService;

import callbacks.PlayClickHandler;
import callbacks.SpinLimitCallback;
import callbacks.SpinTimer;

import databinding.ResultDialogBinding;
import databinding.SpinLayoutBinding;

import app.ui.handlers.ClickListener;
import app.ui.handlers.ViewClickHandler;

import listeners.WheelSelectListener;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SpinActivity extends AppCompatActivity {
    /**
     * Filled in initViews with eight items in segment order and then handed to the wheel; final
     * fixes the list object, not its contents.
     */
    public final ArrayList<LuckyItem> wheelItems= new ArrayList<>();
    /**
     * Static, so the count outlives a single instance; it is sent with each request and lowered by
     * one per successful claim, never below zero.
     */
    public static int remainingCount=0;
    public AlertDialog loadingDialog;
    public TextView remainingText;
    public RewardHelper rewardHelper;
    public AlertDialog resultDialog;
    /**
     * Amount requestSpin sends; starts at 0, and a value of 0 makes the success path show a
     * try-again message instead of the server's.
     */
    public int winAmount=0;
    public SpinLayoutBinding binding;
    public ResultDialogBinding dialogBinding;
    public SpinActivity context;
    public SessionManager userSession;
    /**
     * The first lookups set missingId before each check, while the last four set it in else
     * branches after a check fails; either way it ends up naming the first absent view.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null parent with attachToRoot false returns the layout root itself, later cast to
        // RelativeLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_spin, null, false);
        // every required child view is looked up in turn; the id that was not found is reported
        int missingId = R.id.BANNER;
        RelativeLayout banner = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.BANNER);
        if (banner != null) {
            missingId = R.id.Relativespin;
            // Relativespin, layout_toolbar and luckyWheel are only checked for presence; initViews
            // fetches the wheel again with findViewById.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.Relativespin) != null) {
                missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.layout_toolbar;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_toolbar) != null) {
                        missingId = R.id.layoutspin;
                        CoordinatorLayout spinLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.layoutspin);
                        if (spinLayout != null) {
                            missingId = R.id.luckyWheel;
                            if ((LuckyWheelView) ViewBindings.findChildViewById(view, R.id.luckyWheel) != null) {
                                AppCompatButton play = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.play);
                                if (play != null) {
                                    TextView pointText = (TextView) ViewBindings.findChildViewById(view, R.id.spinvideopoint);
                                    if (pointText != null) {
                                        TextView toolbar = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            TextView remainingSpinText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_today_remaining_spin);
                                            if (remainingSpinText != null) {
                                                // Reached only when every lookup above found its
                                                // view.
                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                binding = new SpinLayoutBinding(rootLayout, banner, back, spinLayout, play,
                                                        pointText, toolbar, remainingSpinText);
                                                setContentView(rootLayout);
                                                initViews();
                                                return;
                                            }
                                            // Reached only when the remaining-spin label is
                                            // absent, because the success path returns.
                                            missingId = R.id.tv_today_remaining_spin;
                                        } else {
                                            missingId = R.id.toolbar;
                                        }
                                    } else {
                                        missingId = R.id.spinvideopoint;
                                    }
                                } else {
                                    missingId = R.id.play;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing toolbar produces a message naming R.id.toolbar.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs once from onCreate after the binding exists. It creates rewardHelper, the dialogs and
     * userSession before onResume or requestSpin can use them.
     */
    private void initViews() {
      context=this;
      userSession=new SessionManager(this);
      // The configured title is used as is, with no fallback for an empty value.
      binding.toolbar.setText(AppConfig.title);
      // Starts out holding the today_spin text; requestSpin later overwrites it with the count
      // through remainingText.
      binding.spinvideopoint.setText(getString(R.string.today_spin));
      binding.play.setText(getString(R.string.play));
        BannerAdHelper bannerHelper=new BannerAdHelper(context);
        bannerHelper.loadBanner(binding.banner);
        loadingDialog= NetworkUtils.createLoadingDialog(this);
        rewardHelper=new RewardHelper(this);
        rewardHelper.loadAd();
        dialogBinding= ResultDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setView((CardView) dialogBinding.root);
        resultDialog=builder.create();
        resultDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        resultDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        resultDialog.setCanceledOnTouchOutside(false);
        // The same spinvideopoint view as binding.spinvideopoint, found again by id.
        remainingText=findViewById(R.id.spinvideopoint);
        Retrofit retrofit= ApiClient.getClient(this);
        // Limit request sent with the current remainingCount; SpinLimitCallback receives this
        // activity to handle the reply.
        retrofit.create(ApiService.class).submit(NetworkUtils.buildRequest("1",
                "","","","",4,1, userSession.getUserId(),remainingCount))
                .enqueue(new SpinLimitCallback(this));
        LuckyWheelView wheel1 = findViewById(R.id.luckyWheel);
        // Play starts enabled and at full opacity.
        findViewById(R.id.play).setEnabled(true);
        findViewById(R.id.play).setAlpha(1.0f);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each of
        // the eight colour values must be a valid colour string such as "#RRGGBB".
        SplashConfigResponse.ThemeColors themeColors=AppConfig.themeColors;
        LuckyItem piece1= new LuckyItem();
        piece1.topText=themeColors.getText1();
        piece1.color=Color.parseColor(themeColors.getColor1());
        wheelItems.add(piece1);
        LuckyItem piece2= new LuckyItem();
        piece2.topText=themeColors.getText2();
        piece2.color=Color.parseColor(themeColors.getColor2());
        wheelItems.add(piece2);
        LuckyItem piece3= new LuckyItem();
        piece3.topText=themeColors.getText3();
        piece3.color=Color.parseColor(themeColors.getColor3());
        wheelItems.add(piece3);
        LuckyItem piece4= new LuckyItem();
        piece4.topText=themeColors.getText4();
        piece4.color=Color.parseColor(themeColors.getColor4());
        wheelItems.add(piece4);
        LuckyItem piece5= new LuckyItem();
        piece5.topText=themeColors.getText5();
        piece5.color=Color.parseColor(themeColors.getColor5());
        wheelItems.add(piece5);
        LuckyItem piece6= new LuckyItem();
        piece6.topText=themeColors.getText6();
        piece6.color=Color.parseColor(themeColors.getColor6());
        wheelItems.add(piece6);
        LuckyItem piece7= new LuckyItem();
        piece7.topText=themeColors.getText7();
        piece7.color=Color.parseColor(themeColors.getColor7());
        wheelItems.add(piece7);
        LuckyItem piece8= new LuckyItem();
        piece8.topText=themeColors.getText8();
        piece8.color=Color.parseColor(themeColors.getColor8());
        wheelItems.add(piece8);
        // The order of the adds fixes the segment order, with text1 and color1 first.
        wheel1.setData(wheelItems);
        // nextInt(10) + 15 passes a round value from 15 to 24; a draw of 3 gives 18.
        wheel1.setRound(new Random().nextInt(10)+15);
        findViewById(R.id.play).setOnClickListener(new PlayClickHandler(1,this, wheel1));
        // The listener gets themeColors too, so it works from the same configuration as the
        // segments.
        wheel1.setLuckyRoundItemSelectedListener(new WheelSelectListener(1, this, themeColors));
        binding.back.setOnClickListener(new ClickListener(this,9));
    }
    /**
     * The View parameter fits an onClick handler; it simply delegates to onBackPressed.
     */
    public void back(View view){
        onBackPressed();
    }

    /**
     * Called from onResume when the reward flag is set; the loading dialog stays up until the
     * reply or the failure arrives.
     */
    public final void requestSpin(){
        loadingDialog.show();
        Retrofit retrofit=ApiClient.getClient(this);
        retrofit.create(ApiService.class).submit(NetworkUtils.buildRequest("1","","","","",8,winAmount,userSession.getUserId(),remainingCount))
                .enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                loadingDialog.dismiss();
                // Only a body code of 201 counts as a claim; otherwise the server's message
                // appears, or server_error when there is no body.
                if (response.isSuccessful()&&response.body().getCode()==201) {
                    ApiResponse  apiResponse=response.body();
                    // The returned balance replaces the stored wallet value before any message is
                    // shown.
                    userSession.saveValue(apiResponse.getBalance(),"wallet");
                    // A zero win still succeeds on the server, but it is shown in the error style
                    // with a fixed text.
                    if (winAmount==0) {
                        showResult("Sorry better luck next time","error");
                    }else {
                        showResult(apiResponse.getMessage(),"");
                    }
                      // A fresh SpinTimer starts after every successful claim, just as onResume
                      // starts one on the non-reward path.
                      new SpinTimer(SpinActivity.this).start();
                    // The count stops at zero; both branches refresh the label, so 1 shows 0 and 0
                    // stays 0.
                    if (remainingCount>0) {
                        remainingCount -= 1;
                        remainingText.setText(String.valueOf(remainingCount));
                    }else{
                        remainingText.setText(String.valueOf(remainingCount));
                    }
                }else{
                    showResult(response.body() == null ? getString(R.string.server_error) : response.body().getMessage(),"error");
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
               // Every transport failure is shown as a lost connection.
               loadingDialog.dismiss();
               showResult(getString(R.string.no_internet_connection),"error");
            }
        } );
    }
    /**
     * "error" gives the oops title in red, and any other flag gives congratulations in green. Each
     * call installs a new ViewClickHandler with code 7 on the close button.
     */
    public final void showResult(String msg, String flag){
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
        dialogBinding.closeButton.setOnClickListener(new ViewClickHandler(this,7));
    }
    /**
     * Finishes this screen and then runs the default back handling, returning to whatever lies
     * below rather than opening a new screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * rewarded and adShown are cleared before requestSpin, so the same reward is not claimed again
     * on a later resume. An ad is reloaded on both paths.
     */
    @Override
    public final void onResume() {
        if (rewardHelper.rewarded){
            rewardHelper.rewarded=false;
            rewardHelper.adShown=false;
            rewardHelper.loadAd();
            requestSpin();
        }else {
            rewardHelper.loadAd();
            new SpinTimer(this).start();
        }
        super.onResume();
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
