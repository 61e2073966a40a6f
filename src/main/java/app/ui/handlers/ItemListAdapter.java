/*
 * Lists the payout methods from the caller's list, one item_withdraw_method row each. Binding
 * loads the method image by appending its path to ApiConfig.imageBaseUrl, sets the title, and
 * formats withdraw_rate with the item's points and amount. Taps go through an ActivityClickHandler
 * of kind 0 built per holder, which can reach this adapter through getOuterAdapter.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.WithdrawListResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import api.ApiConfig;
import listeners.OfferClickListener;

/** The payout methods of the withdraw screen: image, title, and coins to amount. */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    public final Context context;
    public final ArrayList<WithdrawListResponse.Item> items;
    /**
     * Left null by the constructor; the caller assigns it.
     */
    public OfferClickListener clickListener;

    public ItemListAdapter(Context context, ArrayList<WithdrawListResponse.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_method, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        WithdrawListResponse.Item item = items.get(position);
        // ic_user shows while the image loads. An image path of "logo.png" loads imageBaseUrl
        // followed by logo.png.
        Glide.with(context).load(ApiConfig.imageBaseUrl + item.getImage()).placeholder(R.drawable.ic_user).into(holder.image);
        holder.title.setText(item.getTitle());
        holder.rate.setText(context.getString(R.string.withdraw_rate, item.getPoints(), item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, rate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.methodImage);
            title = itemView.findViewById(R.id.methodTitle);
            rate = itemView.findViewById(R.id.methodRate);
            // Set once when the holder is created, so the same handler serves whatever item the
            // holder is later bound to.
            itemView.setOnClickListener(new ActivityClickHandler(this, 0));
        }

        public ItemListAdapter getOuterAdapter() {
            return ItemListAdapter.this;
        }
    }
}
