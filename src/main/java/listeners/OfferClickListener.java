package listeners;

import android.view.View;

/** Hears a tap on a list row. */
public interface OfferClickListener {
    void onItemClick(int position, View v);
}
