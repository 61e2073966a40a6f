/*
 * Plays the video from the "url" extra and starts PlayTimeTimer for the "time" extra, in seconds.
 * The timer receives this activity, whose public fields and the methods showLoading, hideLoading
 * and showResult it can use. The back button, the system back and the result dialog's dismissal
 * all go through finish. finish cancels the timer and sets AppConfig.returnedFromPlayer.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.PlayTimeTimer;
import app.ui.handlers.ViewClickHandler;
import databinding.PlayTimeBinding;
import databinding.ResultDialogBinding;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

/** Plays a video for its set time; when the time is up, PlayTimeTimer credits the coins. */
public class PlayTimeActivity extends AppCompatActivity {
    public SessionManager session;
    public PlayTimeBinding binding;
    public ResultDialogBinding dialogBinding;
    public AlertDialog dialog, loadingDialog;
    public PlayTimeActivity context;
    /**
     * coins is the "point" extra kept as text; taskType is set in open from the "type" extra.
     */
    public String taskType, coins;
    public long timeLeft;
    PlayTimeTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new SessionManager(this);
        binding = PlayTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        loadingDialog = NetworkUtils.createLoadingDialog(this);
        dialogBinding = ResultDialogBinding.inflate(getLayoutInflater());
        dialog = dialogBinding.createDialog(this);
        dialog.setOnDismissListener(d -> finish());
        dialogBinding.closeButton.setOnClickListener(new ViewClickHandler(this, 5));
        binding.back.setOnClickListener(v -> onBackPressed());
        coins = getIntent().getStringExtra("point");
        // The time extra is in seconds and is converted to milliseconds, so "30" gives 30000. A
        // missing or non-numeric extra makes parseLong throw inside onCreate.
        timer = new PlayTimeTimer(this, Long.parseLong(open(getIntent())) * 1000);
        timer.start();
    }

    /** Shows the content and returns how many seconds it must be watched. */
    String open(Intent intent) {
        taskType = intent.getStringExtra("type");
        binding.videoView.setVideoURI(Uri.parse(intent.getStringExtra("url")));
        // Playback starts before the timer, because the timer is created only after open returns.
        binding.videoView.start();
        return intent.getStringExtra("time");
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public static void hideLoading(PlayTimeActivity activity) {
        activity.loadingDialog.dismiss();
    }

    public void showResult(String message, String type) {
        // Any type other than "error" is shown as a success; type must not be null, or equals is
        // called on null.
        dialogBinding.show(dialog, !type.equals("error"), message);
    }

    @Override
    public void onBackPressed() {
        // leaving early goes through finish(), which stops the timer
        finish();
    }

    @Override
    public void finish() {
        // the list the player was opened from drops the watched entry
        timer.cancel();
        // Set on every exit, including one before any credit.
        AppConfig.returnedFromPlayer = true;
        super.finish();
    }
}
