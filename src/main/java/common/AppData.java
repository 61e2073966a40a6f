/*
 * Static, process-wide storage for the home screen's layout style, items and slider banners. The
 * lists are final, so they are only filled and cleared in place.
 */
package common;

import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.Responsemodel.HomeResponse;

import java.util.ArrayList;

/** Shared cache of the home screen's content. */
public class AppData {
    public static int layoutStyle;
    public static final ArrayList<HomeResponse.Item> homeItems = new ArrayList<>();
    public static final ArrayList<BannerItem> sliderItems = new ArrayList<>();
    /**
     * Both values start empty.
     */
    public static String offerAppId = "", offerHash = "";
}
