package app.home;

import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;

import java.util.List;

/**
 * Each list entry is appended after any items already held, so the earlier entries are kept.
 */
public final class HistoryResponseCallback implements od.d_2<List<CoinHistoryResponse>> {
    public final HistoryListFragment fragment;

    @Override
    public final void b(od.b_2<List<CoinHistoryResponse>> call, od.b0_2<List<CoinHistoryResponse>> response) {
        if (response.a()) {
            List<CoinHistoryResponse> body = response.b;
            // An empty list changes nothing. Otherwise the content view is shown and the entries
            // are appended.
            if (body.size() != 0) {
                HistoryListFragment fragment = this.fragment;
                fragment.binding.contentView.setVisibility(0);
                fragment.items.addAll(body);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    public HistoryResponseCallback(HistoryListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This handler leaves the screen unchanged.
     */
    @Override
    public final void e(od.b_2<List<CoinHistoryResponse>> call, Throwable throwable) {
    }
}
