package app.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;
import com.app.cashoutapp.ui.activity.LanguageActivity;

import java.util.List;

import od.b0_2;
import od.b_2;
import od.d_2;

public final class LanguageListCallback implements d_2<List<CoinHistoryResponse>> {
    public final LanguageActivity activity;

    public LanguageListCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<List<CoinHistoryResponse>> call,
                  b0_2<List<CoinHistoryResponse>> response) {
        if (!response.a() || response.b.isEmpty()) return;
        ((LinearLayout) activity.binding.emptyLayout).setVisibility(View.GONE);
        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);
        activity.languages.addAll(response.b);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void e(b_2<List<CoinHistoryResponse>> call, Throwable t) {

    }
}
