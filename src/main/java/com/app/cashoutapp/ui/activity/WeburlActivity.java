/*
 * Fetches the list of web tasks, takes the first one, shows its page in a JavaScript-enabled
 * WebView and starts WeburlCountDownTimer for the task's time. completeTask posts the credit
 * request, saves the returned balance and raises AppConfig.balanceChanged on success, then shows
 * the result dialog. Dismissing that dialog finishes the screen. finish is overridden so the timer
 * is cancelled on every exit, including back and early failures.
 */
package com.app.cashoutapp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.Responsemodel.BannerItem;

import java.util.List;

import api.ApiClient;
import api.ApiService;
import app.callback.WeburlCountDownTimer;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import databinding.ResultDialogBinding;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

/** Opens a web task's page; after its set time the visit is credited. */
public class WeburlActivity extends AppCompatActivity {
    public WeburlActivity context;
    public SessionManager session;
    public boolean timerFinished;
    public AlertDialog dialog, loadingDialog;
    public ResultDialogBinding dialogBinding;
    public BannerItem task;
    WeburlCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weburl);
        context = this;
        session = new SessionManager(this);
        loadingDialog = NetworkUtils.createLoadingDialog(this);
        dialogBinding = ResultDialogBinding.inflate(getLayoutInflater());
        dialog = dialogBinding.createDialog(this);
        // Closing the result dialog in any way also ends the screen, so a task is credited at most
        // once per visit.
        dialog.setOnDismissListener(d -> finish());
        dialogBinding.closeButton.setOnClickListener(new ClickHandler(this, 7));
        findViewById(R.id.back).setOnClickListener(new ActivityClickHandler(this, 10));
        loadingDialog.show();
        ApiClient.getClient(this).create(ApiService.class).getWebTasks().enqueue(new Callback<List<BannerItem>>() {
            @Override
            public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
                loadingDialog.dismiss();
                // The isSuccessful check comes first, so body() is only read on a successful
                // reply. A failed reply or an empty list both show no_result and close the screen.
                if (!response.isSuccessful() || response.body().isEmpty()) {
                    NetworkUtils.showToast(context, getString(R.string.no_result));
                    finish();
                    return;
                }
                // Only the first task in the list is shown; any others are ignored.
                task = response.body().get(0);
                ((TextView) findViewById(R.id.toolbar)).setText(task.getTitle());
                WebView webView = findViewById(R.id.webView);
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(task.getUrl());
                // The task time is in seconds, so "30" becomes 30000 ms. A time that is not a
                // whole number throws NumberFormatException here.
                timer = new WeburlCountDownTimer(WeburlActivity.this, Long.parseLong(task.getTime()) * 1000);
                timer.start();
            }

            @Override
            public void onFailure(Call<List<BannerItem>> call, Throwable t) {
                loadingDialog.dismiss();
                NetworkUtils.showToast(context, getString(R.string.no_internet_connection));
                finish();
            }
        });
    }

    /** Credits the visit (action 9) and shows the answer. */
    public void completeTask() {
        loadingDialog.show();
        // Sends action 9 with the task's points and the user id. The points must parse as an int,
        // or this throws before any request is made.
        ApiClient.getClient(this).create(ApiService.class)
                .addCoins(NetworkUtils.buildRequest("", "", "", "", "", 9, Integer.parseInt(task.getPoints()),
                        session.getUserId(), 1))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        loadingDialog.dismiss();
                        // Success needs both an HTTP success and a body code of 201; any other
                        // code shows the red error title.
                        boolean ok = response.isSuccessful() && response.body().getCode() == 201;
                        if (ok) {
                            session.saveValue(response.body().getBalance(), "wallet");
                            // The flag tells other screens that the stored wallet changed and
                            // should be shown again.
                            AppConfig.balanceChanged = true;
                        }
                        // With no body, the fixed server_error text is shown instead of a server
                        // message.
                        dialogBinding.show(dialog, ok, response.body() == null ? getString(R.string.server_error) : response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // A network failure only closes the loading dialog: no result is shown and
                        // the screen stays open.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // leaving early goes through finish(), which stops the timer
        finish();
    }

    @Override
    public void finish() {
        // The timer is still null if the task list never arrived, for example after the early
        // finish calls above.
        if (timer != null) {
            timer.cancel();
        }
        super.finish();
    }
}
