/*
 * Builds and immediately shows a dialog with one offer's details, so constructing an instance is
 * all a caller needs. Start dismisses the dialog before opening the offer's URL.
 */
package app.home;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.bumptech.glide.Glide;

import api.ApiConfig;
import app.ui.handlers.ClickHandler;
import utils.NetworkUtils;

/** An offer's details (title, description, coins, image); Start opens the offer's page. */
public class OfferDetailDialog {
    public AlertDialog detailDialog;

    public OfferDetailDialog(FragmentActivity activity, BannerItem offer) {
        View view = activity.getLayoutInflater().inflate(R.layout.appdialog, null, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(offer.getTitle());
        ((TextView) view.findViewById(R.id.desc)).setText(Html.fromHtml(offer.getDescription()));
        ((TextView) view.findViewById(R.id.info)).setText(activity.getString(R.string.offer_coins, offer.getCoin()));
        // The image path is appended to ApiConfig.baseUrl, so it is expected to be relative.
        Glide.with(activity).load(ApiConfig.baseUrl + offer.getImage()).into(view.findViewById(R.id.images));
        view.findViewById(R.id.startoffer).setOnClickListener(v -> {
            // detailDialog is assigned below, before show, so it is set by the time a click can
            // arrive.
            detailDialog.dismiss();
            NetworkUtils.openUrl(activity, offer.getUrl());
        });
        view.findViewById(R.id.close).setOnClickListener(new ClickHandler(this, 10));
        detailDialog = new AlertDialog.Builder(activity).setView(view).create();
        // getWindow is read after create, when the dialog already has a window.
        detailDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        detailDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        detailDialog.show();
    }
}
