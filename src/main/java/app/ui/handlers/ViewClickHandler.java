/*
 * Dispatches a view click to a branch picked by the integer kind given at construction, casting
 * the stored target to the type that branch needs. Kinds 0 and 1 forward the clicked row's current
 * adapter position to the owning adapter's click listener. Most other kinds close a screen or
 * dismiss a dialog held by the target. Kind 9 reloads home-screen offers through ApiService, kind
 * 3 opens an image picker and kind 10 opens the referral history screen. Kind 12 and the default
 * branch hand the view or control to other classes.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.app.cashoutapp.R;
import com.app.cashoutapp.ui.activity.ClaimBonus;
import com.app.cashoutapp.ui.activity.CompleteOfferActivity;
import com.app.cashoutapp.ui.activity.HotOfferActivity;
import com.app.cashoutapp.ui.activity.PlayTimeActivity;
import com.app.cashoutapp.ui.activity.ReferHistoryActivity;
import com.app.cashoutapp.ui.activity.SpinActivity;
import com.app.cashoutapp.ui.activity.WithdrawActivity;
import com.bumptech.glide.Glide;

import api.ApiClient;
import api.ApiService;
import app.home.HomeFragment;
import app.home.MainFragment;
import app.home.LoadOffersCallback;
import app.home.ShareFragment;
import utils.NetworkUtils;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 */
public final class ViewClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // A target whose type does not match its kind throws ClassCastException on click, and any
        // kind above 12 takes the default branch.
        switch (this.kind) {
            case 0:
                final GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) target;
                // The listener gets the position as of the click and must be assigned before the
                // row is tapped.
                holder.getOuterAdapter().clickListener.onItemClick(holder.getAdapterPosition(), v);
                break;
            case 1:
                final OfferAdapter.OfferViewHolder offerHolder = (OfferAdapter.OfferViewHolder) target;
                offerHolder.getOuterAdapter().clickListener.onItemClick(offerHolder.getAdapterPosition(), v);
                break;
            case 2:
                ((ClaimBonus) target).onBackPressed();
                break;
            case 3:
                final CompleteOfferActivity offerActivity = (CompleteOfferActivity) target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    offerActivity.startActivityForResult(new Intent(MediaStore.ACTION_PICK_IMAGES), 0);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    offerActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
                }
                break;
            case 4:
                ((HotOfferActivity) target).onBackPressed();
                break;
            case 5:
                ((PlayTimeActivity) target).dialog.dismiss();
                break;
            case 6:
                ((ReferHistoryActivity) target).onBackPressed();
                break;
            case 7:
                ((SpinActivity) target).resultDialog.dismiss();
                break;
            case 8:
                ((WithdrawActivity) target).dialog.dismiss();
                break;
            case 9:
                final MainFragment mainFragment = (MainFragment) target;
                // The reload control is disabled and shows the loading animation before the
                // request goes out, so further taps on it fire nothing while the request is
                // pending; LoadOffersCallback receives the fragment.
                mainFragment.binding.reloadImage.setEnabled(false);
                Glide.with(mainFragment.requireActivity())
                        .asGif()
                        .load(R.drawable.loading)
                        .into(mainFragment.binding.reloadImage);
                // The user id is read from the fragment's session at click time, so it belongs to
                // whoever is signed in when reload is tapped.
                ApiClient.getClient(mainFragment.getActivity())
                        .create(ApiService.class)
                        .getOffers(NetworkUtils.buildRequest("", "", "", "", "", 15, 0, mainFragment.session.getUserId(), 1))
                        .enqueue(new LoadOffersCallback(mainFragment));
                break;
            case 10:
                final ShareFragment shareFragment = (ShareFragment) target;
                // The Intent is built from the fragment's stored context field.
                shareFragment.startActivity(new Intent(shareFragment.context, ReferHistoryActivity.class));
                break;
            case 11:
                ((HomeFragment) target).detailDialog.dismiss();
                break;
            case 12:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, v);
                break;
            // Any kind other than 0 to 12 lands here, so its target must be of the class cast
            // below.
            default:
                ((m8.m_2) target).u();
                break;
        }

    }

    /**
     * Set once in the constructor; it selects the onClick branch for every click.
     */
    public final int kind;
    /**
     * Typed Object and cast separately in each onClick branch.
     */
    public final Object target;

    /**
     * Target comes first and kind second, matching ActivityClickHandler's constructor.
     */
    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
