/*
 * Sets the count shown on the MathQuiz screen from the server's limit and count. It acts only on
 * HTTP success with code 201.
 */
package app.callback;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.MathQuiz;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class MathQuizCallback implements Callback<ApiResponse> {
    public final MathQuiz quiz;

    public MathQuizCallback(MathQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (!response.isSuccessful() || response.body().getCode() != 201) return;
        ApiResponse res = response.body();
        int limit = res.getLimit();
        int count = res.getCount();
        // With a count of 0 the full limit is shown and MathQuiz.remaining is left untouched.
        // Otherwise remaining becomes limit minus count: limit 10 and count 3 show 7.
        if (count == 0) {
            quiz.binding.countText.setText(String.valueOf(limit));
        } else {
            MathQuiz.remaining = limit - count;
            quiz.binding.countText.setText(String.valueOf(MathQuiz.remaining));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {

    }
}
