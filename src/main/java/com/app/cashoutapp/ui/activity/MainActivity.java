/*
 * Signed-in home that hosts one fragment at a time. MainFragment is shown first, and each of the
 * four bottom-bar buttons swaps a new fragment into the container through show. onCreate also
 * builds a notice dialog from NoticeBinding but leaves it hidden. It then enqueues the getNotice
 * request with BannerCallback, which is given this activity and so can reach the public
 * dialogBinding and noticeDialog.
 */
package com.app.cashoutapp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.app.cashoutapp.R;

import api.ApiClient;
import api.ApiService;
import app.callback.BannerCallback;
import app.home.CoinHistoryFragment;
import app.home.DashboardFragment;
import app.home.MainFragment;
import app.home.ShareFragment;

/** The signed-in home: fragments in the container, a bottom bar to switch them, and the server's notice. */
public class MainActivity extends AppCompatActivity {
    public NoticeBinding dialogBinding;
    public AlertDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        // Runs on every onCreate, including after a configuration change, so a fresh MainFragment
        // replaces whatever fragment the manager restored.
        show(manager, new MainFragment());
        // Each tap creates a new instance, so tapping the current tab rebuilds it rather than
        // keeping its state.
        findViewById(R.id.nav_home).setOnClickListener(v -> show(manager, new MainFragment()));
        findViewById(R.id.nav_history).setOnClickListener(v -> show(manager, new CoinHistoryFragment()));
        findViewById(R.id.nav_refer).setOnClickListener(v -> show(manager, new ShareFragment()));
        findViewById(R.id.nav_account).setOnClickListener(v -> show(manager, new DashboardFragment()));

        // The dialog and its binding are set before the request is enqueued, so they already exist
        // when the callback runs on the main thread.
        dialogBinding = NoticeBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.root);
        noticeDialog = builder.create();
        ApiClient.getClient(this).create(ApiService.class).getNotice().enqueue(new BannerCallback(this, this));
    }

    /** Shows the fragment in the container (R.id.container) instead of the one there. */
    public static void show(FragmentManager manager, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes the fragments in the container and adds the new one. commit only
        // schedules the change, and it throws if called after the activity's state has been saved.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /** The notice dialog (dialog_banner): an animation or an image, a title, a message and a button. */
    public static final class NoticeBinding {
        public final View root;
        public final TextView titleText, messageText;
        public final LottieAnimationView animationView;
        public final CardView imageCard;
        public final ImageView imageView;
        public final AppCompatButton actionButton;

        /**
         * An id missing from dialog_banner leaves its field null.
         */
        private NoticeBinding(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.titleText);
            messageText = root.findViewById(R.id.messageText);
            animationView = root.findViewById(R.id.animationView);
            imageCard = root.findViewById(R.id.imageCard);
            imageView = root.findViewById(R.id.imageView);
            actionButton = root.findViewById(R.id.actionButton);
        }

        public static NoticeBinding inflate(LayoutInflater inflater) {
            // Inflated with no parent; the dialog gives the view its parent once the builder's
            // setView is used.
            return new NoticeBinding(inflater.inflate(R.layout.dialog_banner, null, false));
        }
    }
}
