/*
 * Shows game offers in a RecyclerView, one item_game row each, with title, description, coin
 * amount, time with a " min" suffix and an image loaded by Glide from the API image base URL. Each
 * holder's root view gets a ViewClickHandler of kind 0, which reads the row's adapter position at
 * click time and passes it to clickListener, so that field must be set before the first tap.
 */
package app.ui.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.GameResponse;
import com.bumptech.glide.Glide;

import api.ApiConfig;
import listeners.OfferClickListener;

import java.util.List;

public final class GameListAdapter extends RecyclerView.Adapter {

    public final List<GameResponse.GameItem> items;
    public OfferClickListener clickListener;
    public final LayoutInflater inflater;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next bind; elements are read as GameItem despite the raw parameter type.
     */
    public GameListAdapter(FragmentActivity activity, List itemsList) {
        this.inflater = LayoutInflater.from(activity);
        items = itemsList;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_game, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameViewHolder itemholder = (GameViewHolder) holder;
        itemholder.title.setText(items.get(position).getTitle());
        itemholder.description.setText(items.get(position).getDescription());
        itemholder.coin.setText(items.get(position).getCoin());
        // For example, a time of 10 shows as "10 min".
        itemholder.time.setText(items.get(position).getTime() + " min");
        // The image URL is the configured base joined directly to the item's image value, with no
        // separator added.
        Glide.with(holder.itemView.getContext())
                .load(ApiConfig.imageBaseUrl + items.get(position).getImage())
                .k()
                .into(itemholder.image);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }


    public final class GameViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;
        public final TextView description;
        public final TextView time;
        public final TextView coin;
        public GameViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvTitle);
            image = itemView.findViewById(R.id.image);
            description = itemView.findViewById(R.id.description);
            time = itemView.findViewById(R.id.time);
            coin = itemView.findViewById(R.id.coin);
            // Kind 0 of ViewClickHandler is the branch that casts its target to this holder type.
            itemView.setOnClickListener(new ViewClickHandler(this, 0));
        }

        // Lets the click handler reach the enclosing adapter's listener.
        public GameListAdapter getOuterAdapter() {
            return GameListAdapter.this;
        }

    }
}
