/*
 * Inflates activity_withdraw and finds its balance text, loading block, list and empty view by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.R;

import views.NoResultBinding;

/** The withdraw screen (activity_withdraw): the balance and the list of payout methods. */
public class WithdrawBinding {
    public final View root;
    public final ImageView back;
    public final TextView balanceText;
    public final LinearLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final NoResultBinding noResult;

    private WithdrawBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        balanceText = root.findViewById(R.id.balanceText);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The no_result view is wrapped in its own binding, so callers reach the empty view's
        // parts through noResult.
        noResult = NoResultBinding.bind(root.findViewById(R.id.no_result));
    }

    public static WithdrawBinding inflate(LayoutInflater inflater) {
        // Not attached to a parent; WithdrawActivity sets root as its content view.
        return new WithdrawBinding(inflater.inflate(R.layout.activity_withdraw, null, false));
    }
}
