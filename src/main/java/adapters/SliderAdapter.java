/*
 * Turns each banner into an ImageView cropped to fill its bounds, with Glide loading the picture
 * from the base URL plus the banner's image path. getCount gives the number of slides. createView
 * builds a new view for one position every time it is called and never reuses an earlier one.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cashoutapp.Responsemodel.BannerItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import api.ApiConfig;

/** The home slider's slides: one banner image each. */
public class SliderAdapter {
    public final ArrayList<BannerItem> items;

    public SliderAdapter(ArrayList<BannerItem> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public View createView(ViewGroup parent, int position) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(parent.getContext()).load(ApiConfig.baseUrl + items.get(position).getImage()).into(image);
        return image;
    }
}
