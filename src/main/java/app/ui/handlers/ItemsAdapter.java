/*
 * Shows the language list: each CoinHistoryResponse's name becomes the text of one item_language
 * row. Each holder keeps its adapter in outer, because the holder class is static, and gets a
 * ClickListener of kind 0 when it is created.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;
import com.app.cashoutapp.ui.activity.LanguageActivity;

import java.util.ArrayList;

import listeners.OfferClickListener;

/** The language list: one row per language name; a tap goes to clickListener. */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemHolder> {
    public OfferClickListener clickListener;
    final LanguageActivity activity;
    final ArrayList<CoinHistoryResponse> items;

    public ItemsAdapter(LanguageActivity activity, ArrayList<CoinHistoryResponse> items, int type) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, activity.getLayoutInflater().inflate(R.layout.item_language, parent, false));
    }

    /**
     * The cast requires item_language's root to be a TextView; otherwise binding throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Held explicitly because a static nested holder has no enclosing adapter instance.
         */
        public final ItemsAdapter outer;

        ItemHolder(ItemsAdapter outer, View view) {
            super(view);
            this.outer = outer;
            view.setOnClickListener(new ClickListener(this, 0));
        }
    }
}
