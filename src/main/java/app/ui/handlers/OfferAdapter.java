/*
 * Drives the offer lists from a BannerItem list the caller owns, picking each row by its viewType.
 * Types above 2 get a bare ad-label TextView in an anonymous holder. Type 0, type 1 and every
 * other value share the item_game layout but get OfferViewHolder, ViewHolder or
 * OfferFooterViewHolder, each of which wires its own click handler when created. Binding fills
 * only Row subclasses. Offer-wall taps reach clickListener through dismissNotice, which
 * NoticeClickHandler calls once the notice is acknowledged.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import api.ApiConfig;
import listeners.OfferClickListener;

/**
 * Rows of BannerItem by viewType: 0 an offer (or video), 1 an offer-wall entry (a notice first),
 * 2 a footer link, 3/4/5 an ad slot.
 */
public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<BannerItem> items;
    /**
     * Must be set before any offer-wall notice is acknowledged, because dismissNotice calls it
     * directly.
     */
    public OfferClickListener clickListener;

    public OfferAdapter(Context context, ArrayList<BannerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > 2) {
            TextView ad = new TextView(context);
            ad.setText(R.string.ad_label);
            ad.setPadding(16, 8, 16, 8);
            // ViewHolder is abstract in RecyclerView, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(ad) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_game, parent, false);
        // So viewType 2, and also any negative value, becomes a footer row.
        return viewType == 0 ? new OfferViewHolder(view) : viewType == 1 ? new ViewHolder(view, this) : new OfferFooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows use plain holders, not Row, so they get no data.
        if (!(holder instanceof Row)) return;
        Row row = (Row) holder;
        BannerItem item = items.get(position);
        row.title.setText(item.getTitle());
        row.description.setText(item.getDescription());
        // Offers carry coins, videos points.
        row.coin.setText(item.getCoin() != null ? item.getCoin() : item.getPoints());
        // Images here use ApiConfig.baseUrl, not the imageBaseUrl used by the withdraw list. With
        // a null image the load is skipped.
        if (item.getImage() != null) Glide.with(context).load(ApiConfig.baseUrl + item.getImage()).into(row.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shared by the three inflated holders, so binding can fill title, description, coin and image
     * without knowing which kind it has.
     */
    abstract static class Row extends RecyclerView.ViewHolder {
        final TextView title, description, coin;
        final ImageView image;

        Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.description);
            coin = itemView.findViewById(R.id.coin);
            image = itemView.findViewById(R.id.image);
        }
    }

    public class OfferViewHolder extends Row {
        OfferViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ViewClickHandler(this, 1));
        }

        public OfferAdapter getOuterAdapter() {
            return OfferAdapter.this;
        }
    }

    /** An offer-wall entry: a tap shows the sponsor notice first (DialogClickHandler kind 0). */
    public static class ViewHolder extends Row {
        public final OfferAdapter adapter;
        /**
         * Set by whatever shows the notice; it may stay null, which dismissNotice allows.
         */
        public AlertDialog dialog;

        ViewHolder(View itemView, OfferAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(new DialogClickHandler(this, 0));
        }

        public void dismissNotice() {
            if (dialog != null) dialog.dismiss();
            // getAdapterPosition gives the row's current place, or RecyclerView.NO_POSITION (-1)
            // if the row is no longer bound.
            adapter.clickListener.onItemClick(getAdapterPosition(), itemView);
        }
    }

    public class OfferFooterViewHolder extends Row {
        OfferFooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ActivityClickHandler(this, 2));
        }

        public OfferAdapter getOuterAdapter() {
            return OfferAdapter.this;
        }
    }
}
