/*
 * Arithmetic quiz that pays through a rewarded ad. onCreate loads an ad, sends action 4 to ask the
 * day's limit, and draws the first sum. The submit button goes to ClickListener with code 5, and
 * the limit reply goes to MathQuizCallback. lockAnswer disables the input and shows the ad only
 * when solved is true. When the activity resumes with rewardHelper.rewarded set, it loads another
 * ad, sends action 8 to credit COINS, and draws the next sum.
 */
package com.app.cashoutapp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;

import java.util.Random;

import ads.RewardHelper;
import api.ApiClient;
import api.ApiService;
import app.callback.MathQuizCallback;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import databinding.MathQuizBinding;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import utils.NetworkUtils;
import utils.SessionManager;

/** Sums to solve: a right answer, after a rewarded ad, earns coins; a wrong one moves on. */
public class MathQuiz extends AppCompatActivity {
    /** Coins for a right answer. */
    static final int COINS = 5;
    /**
     * Static, so it is shared by every MathQuiz instance and outlives the activity.
     */
    public static int remaining;
    final Random random = new Random();
    public MathQuizBinding binding;
    public MathQuiz context;
    public SessionManager session;
    public RewardHelper rewardHelper;
    /**
     * Correct result of the sum on screen; each newQuestion replaces it.
     */
    public int answer;
    /**
     * Each new sum resets it to false.
     */
    public boolean solved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MathQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        session = new SessionManager(this);
        rewardHelper = new RewardHelper(this);
        rewardHelper.loadAd();
        binding.back.setOnClickListener(new DialogClickHandler(this, 4));
        binding.submitButton.setOnClickListener(new ClickListener(this, 5));
        submit(4, 2);
        newQuestion();
    }

    /** Task "2" (quiz): action 4 asks the day's limit, action 8 credits the coins. */
    void submit(int action, int value) {
        MathQuizCallback callback = new MathQuizCallback(this);
        ApiClient.getClient(this).create(ApiService.class)
                .submit(NetworkUtils.buildRequest("2", "", "", "", "", action, value, session.getUserId(), 0))
                .enqueue(action == 4 ? callback : new Callback<ApiResponse>() {
                    // a credit also saves the new wallet and tells the answer (coins won or the refusal)
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        callback.onResponse(call, response);
                        // Only a body code of 201 updates the stored wallet; for other codes only
                        // the message is shown.
                        if (response.isSuccessful() && response.body().getCode() == 201) session.saveValue(response.body().getBalance(), "wallet");
                        // The toast shows the server's message, or server_error when the body is
                        // missing.
                        NetworkUtils.showToast(context, response.body() == null ? getString(R.string.server_error) : response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
    }

    public void lockAnswer() {
        binding.answerInput.setEnabled(false);
        if (solved) {
            rewardHelper.showAd();
        }
    }

    public void newQuestion() {
        // Both operands lie in 1..50. For a subtraction with a=12 and b=30 they are swapped to 30
        // - 12, so the answer is 18 and never negative. Sums range 2..100 and differences 0..49.
        int a = random.nextInt(50) + 1, b = random.nextInt(50) + 1;
        boolean add = random.nextBoolean();
        if (!add && b > a) {
            int t = a;
            a = b;
            b = t;
        }
        answer = add ? a + b : a - b;
        binding.questionText.setText(a + (add ? " + " : " - ") + b + " = ?");
        solved = false;
        // Clearing and re-enabling the input undoes lockAnswer, and the button is restored to
        // enabled and fully opaque.
        binding.answerInput.setText("");
        binding.answerInput.setEnabled(true);
        binding.submitButton.setEnabled(true);
        binding.submitButton.setAlpha(1f);
    }

    @Override
    protected void onResume() {
        // rewarded is cleared before the credit, so a later resume without a new reward does not
        // send COINS again; adShown is reset and another ad is loaded for the next sum.
        if (rewardHelper.rewarded) {
            rewardHelper.rewarded = false;
            rewardHelper.adShown = false;
            rewardHelper.loadAd();
            submit(8, COINS);
            newQuestion();
        }
        super.onResume();
    }
}
