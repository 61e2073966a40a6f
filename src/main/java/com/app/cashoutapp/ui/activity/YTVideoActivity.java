/*
 * Plays a YouTube video through its embed page in the web view, in place of the video view,
 * reusing PlayTimeActivity's screen.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Intent;
import android.view.View;

import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;

/** A YouTube video in a web page, with PlayTimeActivity's timer, credit and dialog. */
public class YTVideoActivity extends PlayTimeActivity {
    @Override
    String open(Intent intent) {
        taskType = "video";
        binding.back.setOnClickListener(new ClickListener(this, 12));
        dialogBinding.closeButton.setOnClickListener(new DialogClickHandler(this, 8));
        // The player layout holds both views; this hides the file player and shows the page
        // instead.
        binding.videoView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://www.youtube.com/embed/" + intent.getStringExtra("video_id"));
        return intent.getStringExtra("timer");
    }
}
