/*
 * Lets the user pick the app language from a list loaded from the API. The intent extra "type"
 * decides the flow. With "start", back presses are ignored and a pick continues to IntroActivity;
 * otherwise the back icon works and a pick goes to MainActivity. onCreate builds the binding and
 * starts the request, whose result goes to LanguageListCallback. onItemClick applies the chosen
 * locale and stores its code.
 */
package com.app.cashoutapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.handlers.ItemsAdapter;

import app.callback.CallbackAdapter;
import app.callback.LanguageListCallback;

import views.NoResultBinding;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import databinding.LanguageBinding;

import listeners.OfferClickListener;

import api.ApiClient;
import api.ApiService;

import utils.SessionManager;

public class LanguageActivity extends AppCompatActivity implements OfferClickListener {

    // View Binding
    public LanguageBinding binding;

    // Helpers
    public LanguageActivity activity;
    public SessionManager prefs;

    // Data
    public ItemsAdapter adapter;
    /**
     * Starts empty and is the same list given to the adapter; onItemClick reads the language code
     * from it by position.
     */
    public final ArrayList<CoinHistoryResponse> languages = new ArrayList<>();
    public static final int NONE = 0;
    /**
     * Set up in onCreate with the setting-language message and made non-cancelable, so the user
     * cannot dismiss it with back.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        // In the "start" flow back presses do nothing, so the user has to pick a language to leave
        // this screen.
        if (!Objects.equals(getIntent().getStringExtra("type"), "start")) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Look up each view by hand, keeping the id of the one being looked up for the error message
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
        if (back != null) {
            missingId = R.id.layout_toolbar;
            RelativeLayout layoutToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.layout_toolbar);
            if (layoutToolbar != null) {
                missingId = R.id.no_result;
                View noResultView = ViewBindings.findChildViewById(root, R.id.no_result);
                if (noResultView != null) {
                    NoResultBinding noResult = NoResultBinding.bind(noResultView);
                    missingId = R.id.recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.shimmer_view_container;
                        LinearLayout shimmerViewContainer = (LinearLayout) ViewBindings.findChildViewById(root,
                                R.id.shimmer_view_container);
                        if (shimmerViewContainer != null) {
                            missingId = R.id.toolbar;
                            TextView toolbar = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new LanguageBinding(rootLayout, back, layoutToolbar, noResult, recyclerView,
                                        shimmerViewContainer, toolbar);
                                setContentView(rootLayout);
                                activity = this;
                                prefs = new SessionManager(activity);
                                progressDialog = new ProgressDialog(activity);
                                progressDialog.setMessage(getString(R.string.setting_language));
                                progressDialog.setCancelable(false);

                                // The back icon is made visible and wired only outside the start
                                // flow.
                                if (!Objects.equals(getIntent().getStringExtra("type"), "start")) {
                                    binding.back.setVisibility(View.VISIBLE);
                                    binding.back.setOnClickListener(v -> onBackPressed());
                                }
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                                adapter = new ItemsAdapter(activity, languages, NONE);
                                // Item clicks are routed through a CallbackAdapter built around
                                // this activity rather than through the activity directly.
                                adapter.clickListener = new CallbackAdapter(this);
                                binding.recyclerView.setAdapter(adapter);
                                // Started last, after the adapter is attached to the RecyclerView.
                                ApiClient.getClient(activity).create(ApiService.class).getLanguages().enqueue(new LanguageListCallback(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If back and layout_toolbar are found but
        // no_result is not, missingId names the no_result resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The chosen entry's code, for example "fr", becomes the locale of the app resources'
        // configuration, so later string lookups resolve in that language.
        Locale myLocale = new Locale(languages.get(position).getLanguageCode());
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        config.locale = myLocale;
        // updateConfiguration changes the resources in place; views already on screen keep their
        // current text, and the next activity started below uses the new locale.
        res.updateConfiguration(config, dm);

        // Saves the code under SELECTED_LANGUAGE through SessionManager, apart from the in-memory
        // configuration change above.
        prefs.setData("SELECTED_LANGUAGE", languages.get(position).getLanguageCode());
        // This activity is not finished here, so it stays on the back stack under the next screen.
        if (Objects.equals(getIntent().getStringExtra("type"), "start")) {
            startActivity(new Intent(activity, IntroActivity.class));
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
