/*
 * Shows one tile per entry of the given list, setting its title and loading its image with Glide
 * from the backend base URL. The list is kept by reference, not copied, so a caller that changes
 * it must then call notifyDataSetChanged. HomeItemsCallback does this when it refills the shared
 * home cache. Each holder keeps a link back to its adapter, and each tile's click goes to a
 * ClickHandler built from its holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.HomeResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import api.ApiConfig;
import app.ui.handlers.ClickHandler;
import listeners.OfferClickListener;

/** The home screen's task tiles: an image and a title each. */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final ArrayList<HomeResponse.Item> items;
    /**
     * Set after construction; HomeItemsFragment sets it to itself.
     */
    public OfferClickListener listener;

    public HomeAdapter(FragmentActivity activity, ArrayList<HomeResponse.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies only the layout parameters. Passing false leaves attaching the view
        // to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeResponse.Item item = items.get(position);
        holder.title.setText(item.getTitle());
        // The item's image is a path relative to the base URL. For example, an image of img/a.png
        // is fetched from the base URL, which ends in a slash, followed by img/a.png.
        Glide.with(activity).load(ApiConfig.baseUrl + item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final HomeAdapter adapter;
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView, HomeAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.tvTitle);
            itemView.setOnClickListener(new ClickHandler(this, 0));
        }
    }
}
