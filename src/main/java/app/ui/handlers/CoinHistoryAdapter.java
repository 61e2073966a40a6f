/*
 * Feeds the coin history list from a list the caller owns, picking each row's view by the item's
 * own viewType. Type 0 rows inflate item_history and are filled on bind. Every other type gets a
 * bare TextView showing the ad label; its Row fields stay null, so bind leaves it alone.
 */
package app.ui.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryItem;

import java.util.ArrayList;

/** Coin history rows (title, coins, date); items of viewType 1, 2, 3 are ad slots shown as a small "Ad" row. */
public final class CoinHistoryAdapter extends RecyclerView.Adapter<CoinHistoryAdapter.Row> {
    private final FragmentActivity activity;
    private final ArrayList<CoinHistoryItem> items;

    public CoinHistoryAdapter(FragmentActivity activity, ArrayList<CoinHistoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero viewType, not only 1 to 3, falls through to the ad row. Its padding is in
        // pixels and its text size in sp.
        if (viewType == 0) return new Row(LayoutInflater.from(activity).inflate(R.layout.item_history, parent, false));
        TextView ad = new TextView(activity);
        ad.setText(R.string.ad_label);
        ad.setTextSize(10);
        ad.setPadding(12, 4, 12, 4);
        return new Row(ad);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // The ad TextView has none of the three ids, so findViewById returned null for title and
        // this returns early for ad rows.
        if (row.title == null) return;
        CoinHistoryItem item = items.get(position);
        row.title.setText(item.getTitle());
        row.coins.setText(item.getCoins());
        row.date.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView title, coins, date;

        Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rowTitle);
            coins = itemView.findViewById(R.id.rowValue);
            date = itemView.findViewById(R.id.rowInfo);
        }
    }
}
