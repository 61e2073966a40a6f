/*
 * Starts the app by applying the saved language, requesting the app configuration and handing the
 * answer to SplashConfigCallback, which gets this activity. The public methods give the config and
 * sign-in callbacks the screen actions they need: stop the spinner, show an error, show the update
 * or maintenance dialog, or go on to checkLogin. checkLogin signs a saved user in again through
 * SplashLoginCallback, or opens the language picker on a first run, or otherwise the sign-in
 * screen. Because startActivity is overridden, opening any of those screens also closes the
 * splash.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;

import java.util.Locale;

import api.ApiClient;
import api.ApiService;
import app.callback.SplashConfigCallback;
import app.callback.SplashLoginCallback;
import app.ui.handlers.ClickListener;
import utils.NetworkUtils;
import utils.SessionManager;

/** The launcher: loads the app's config, then signs the saved user in or opens the first screen. */
public class Splash extends AppCompatActivity {
    public SessionManager session;
    public Context context;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
        // The language chosen on LanguageActivity applies from the start
        String language = session.getString("SELECTED_LANGUAGE");
        // An empty value means no language was chosen, so the device locale stays in place.
        if (!language.isEmpty()) {
            Resources res = getResources();
            Configuration config = res.getConfiguration();
            config.locale = new Locale(language);
            // This has to run before setContentView so the splash layout already inflates with the
            // chosen language's strings.
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        setContentView(R.layout.activity_splash);
        context = this;
        // The request is asynchronous, so onCreate returns at once and the spinner keeps turning
        // until a callback calls stopLoading or showError.
        ApiClient.getClient(this).create(ApiService.class).getConfig().enqueue(new SplashConfigCallback(this));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every screen opened from here replaces the splash; the store page (no component) does not
        if (intent.getComponent() != null) finish();
    }

    public void stopLoading() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    public void initAds() {
        // The ad SDKs are stand-ins here: there is nothing to start.
    }

    public void showError(String message) {
        // Hides the spinner first so it does not keep turning behind the error text.
        stopLoading();
        ((TextView) findViewById(R.id.errorText)).setText(message);
    }

    /** "update": the store link, and unless forced a Later that goes on; "maintenance": no way on. */
    public void showAlertDialog(String kind, String message, boolean force) {
        stopLoading();
        View view = getLayoutInflater().inflate(R.layout.dialog_update, null);
        TextView text = view.findViewById(R.id.message);
        View update = view.findViewById(R.id.update), later = view.findViewById(R.id.later);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        dialog = builder.create();
        // With cancelling off, the back key cannot close this dialog, so on maintenance the user
        // has no way past the splash.
        dialog.setCancelable(false);
        if (kind.equals("update")) {
            text.setText(message);
            update.setOnClickListener(v -> NetworkUtils.openUrl(this, "https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (force) {
                later.setVisibility(View.GONE);
            } else {
                // Only a non-forced update continues: however this dialog is closed, dismissal
                // leads to checkLogin.
                dialog.setOnDismissListener(d -> checkLogin());
                later.setOnClickListener(new ClickListener(this, 10));
            }
        } else {
            // Any kind other than "update" gets the fixed maintenance text, and the message
            // argument is ignored.
            text.setText(R.string.splash_maintenance);
            update.setVisibility(View.GONE);
            later.setVisibility(View.GONE);
        }
        dialog.show();
    }

    public void checkLogin() {
        if (session.getBoolean("login")) {
            // The stored password is sent again to sign in and is also handed to
            // SplashLoginCallback along with the activity.
            String password = session.getString("password");
            ApiClient.getClient(this).create(ApiService.class)
                    .signIn(NetworkUtils.buildRequest(session.getString("email"), password, "", "", "", 0, 0, session.getDeviceId(), 0))
                    .enqueue(new SplashLoginCallback(this, password));
        } else if (getSharedPreferences("com.app.cashoutappreward_ap", MODE_PRIVATE).getBoolean("FIRSTTIME", true)) {
            // The first-run flag reads as true when it was never written, so a fresh install opens
            // the language picker with type "start".
            startActivity(new Intent(this, LanguageActivity.class).putExtra("type", "start"));
        } else {
            startActivity(new Intent(this, FrontLogin.class));
        }
    }
}
