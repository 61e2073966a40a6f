/*
 * Fills item_history rows for the withdraw and refer histories from a list the caller owns. Each
 * field falls back when its first choice is null, title to name and status to date, so one adapter
 * serves both row shapes. The amount is shown as given.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;

import java.util.ArrayList;

import listeners.OfferClickListener;

/** Rows of the withdraw and refer histories: title (or name), amount, status (or date). */
public final class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<CoinHistoryResponse> items;
    /**
     * Read when each holder is created, not when a row is tapped. It must therefore be assigned
     * before the list first lays out its rows; holders created earlier get no click handler.
     */
    public OfferClickListener clickListener;

    public TaskListAdapter(Context context, ArrayList<CoinHistoryResponse> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        CoinHistoryResponse item = items.get(position);
        // A withdraw row with title "Payout" shows Payout; a refer row with no title shows its
        // name.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.amount.setText(item.getAmount());
        holder.info.setText(item.getStatus() != null ? item.getStatus() : item.getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        final TextView title, amount, info;

        TaskViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rowTitle);
            amount = itemView.findViewById(R.id.rowValue);
            info = itemView.findViewById(R.id.rowInfo);
            if (clickListener != null) itemView.setOnClickListener(new ActivityClickHandler(this, 1));
        }

        /**
         * Lets the kind-1 handler, which holds only the holder, reach this adapter.
         */
        public TaskListAdapter getOuterAdapter() {
            return TaskListAdapter.this;
        }
    }
}
