package app.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.Responsemodel.WithdrawListResponse;
import com.app.cashoutapp.ui.activity.WithdrawActivity;

import views.NoResultBinding;

public final class WithdrawListCallback implements od.d_2<WithdrawListResponse> {
    public final WithdrawActivity withdrawActivity;

    public WithdrawListCallback(WithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void b(od.b_2<WithdrawListResponse> call, od.b0_2<WithdrawListResponse> response) {
        WithdrawActivity activity = withdrawActivity;
        if (response.a() && response.b.getData() != null && !response.b.getData().isEmpty()) {
            activity.withdrawList.addAll(response.b.getData());
            activity.adapter.notifyDataSetChanged();
            ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
            ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);

        } else {
            ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((NoResultBinding) activity.binding.noResult).root).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void e(od.b_2<WithdrawListResponse> call, Throwable t) {
        WithdrawActivity activity = withdrawActivity;
        ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
        ((RelativeLayout) ((NoResultBinding) activity.binding.noResult).root).setVisibility(View.VISIBLE);
    }
}
