/*
 * Fills the about screen from static config: title, description and image from AppInfo, and link
 * targets from AppConfig, so both must be loaded before this activity starts. The image URL is
 * ApiConfig.baseUrl plus AppInfo.image, with ic_user as placeholder.
 */
package com.app.cashoutapp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;
import com.bumptech.glide.Glide;

import api.ApiConfig;
import app.ui.handlers.ClickListener;
import utils.AppConfig;
import utils.AppInfo;
import utils.NetworkUtils;

/** The app's own title, text and image from the config, with its privacy, support and Telegram links. */
public class AboutusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ((TextView) findViewById(R.id.title)).setText(AppInfo.title);
        ((TextView) findViewById(R.id.description)).setText(AppInfo.description);
        Glide.with(this).load(ApiConfig.baseUrl + AppInfo.image).placeholder(R.drawable.ic_user).into((ImageView) findViewById(R.id.image));
        // Each lambda reads its AppConfig field when tapped, not when the screen is built, so
        // later changes to the value are picked up.
        findViewById(R.id.privacy).setOnClickListener(v -> NetworkUtils.openUrl(this, AppConfig.privacyPolicy));
        findViewById(R.id.support).setOnClickListener(v -> NetworkUtils.openUrl(this, AppConfig.supportUrl));
        findViewById(R.id.telegram).setOnClickListener(v -> NetworkUtils.openUrl(this, AppConfig.telegram));
        // Back uses the shared ClickListener with kind 1.
        findViewById(R.id.back).setOnClickListener(new ClickListener(this, 1));
    }
}
