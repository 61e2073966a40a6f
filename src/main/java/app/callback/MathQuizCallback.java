package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.MathQuiz;

import od.b0_2;
import od.b_2;
import od.d_2;

public final class MathQuizCallback implements d_2<ApiResponse> {
    public final MathQuiz quiz;

    public MathQuizCallback(MathQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void b(b_2<ApiResponse> call, b0_2<ApiResponse> response) {
        if (!response.a() || response.b.getCode() != 201) return;
        ApiResponse res = response.b;
        int limit = res.getLimit();
        int count = res.getCount();
        if (count == 0) {
            quiz.binding.countText.setText(String.valueOf(limit));
        } else {
            MathQuiz.remaining = limit - count;
            quiz.binding.countText.setText(String.valueOf(MathQuiz.remaining));
        }
    }

    @Override
    public void e(b_2<ApiResponse> call, Throwable t) {

    }
}
