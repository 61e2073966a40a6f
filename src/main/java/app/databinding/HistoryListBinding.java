/*
 * Inflates activity_history under a parent without attaching it. It finds the back control, the
 * no-result block, the title text and the list. The constructor is private, so inflate is the only
 * way to get one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;

/** A titled list (activity_history) with a back control; the list and the no_result block start hidden. */
public final class HistoryListBinding {
    public final View root, back, noResult;
    public final TextView title;
    public final RecyclerView contentView;

    private HistoryListBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        noResult = root.findViewById(R.id.no_result);
        // The title text is the view with id toolbar.
        title = root.findViewById(R.id.toolbar);
        contentView = root.findViewById(R.id.recyclerView);
    }

    public static HistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new HistoryListBinding(inflater.inflate(R.layout.activity_history, parent, false));
    }
}
