/*
 * Exercises each earning screen and the withdrawal against the test server. Activities are built
 * with ActivityController or launched, async loads are awaited with waitUntil, and timers are
 * advanced with passTime. The recurring pattern is that a finished task sets
 * rewardHelper.rewarded, and the test runs pause().resume() before waiting for the result dialog
 * or toast. It then reads the credited balance from the SessionManager preferences. use() spends
 * the remaining daily uses through direct posts to reach the limit path, call() hits endpoints
 * raw, and serverFails(true) switches the server to errors for the server_error path until
 * startServer() runs.
 */
package com.app.cashoutapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.Responsemodel.SplashConfigResponse.ThemeColors;
import com.app.cashoutapp.ui.activity.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import api.ApiConfig;
import databinding.ResultDialogBinding;
import okhttp3.*;
import utils.AppConfig;
import utils.NetworkUtils;
import utils.SessionManager;

/** The earning tasks (spin, scratch, quiz, videos, web visit, hot offer) and the withdrawal. */
public class TasksTest extends AppHost {
    /**
     * Session over the application context, used for the token in direct calls and for reading the
     * wallet preference.
     */
    SessionManager s;

    @Before
    public void user() {
        signedIn("");
        s = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Sends a GET, or a POST with an empty JSON object body when post is true, using the stored
     * token, and returns the raw response body.
     */
    String call(String path, boolean post) throws Exception {
        Request.Builder r = new Request.Builder().url(ApiConfig.baseUrl + path).header("Authorization", s.getToken());
        if (post) r.post(RequestBody.create(MediaType.parse("application/json"), "{}"));
        return new OkHttpClient().newCall(r.build()).execute().body().string();
    }

    /**
     * Defaults to -1, so a wallet that was never stored cannot pass as 0 coins.
     */
    int wallet() { return s.pref.getInt("wallet", -1); }

    /**
     * Posts once per repetition: to coins when task is empty, otherwise to task, passing task and
     * action through NetworkUtils.buildRequest; the tests use it to use up the remaining daily
     * uses.
     */
    void use(String task, int action, int times) {
        for (int i = 0; i < times; i++)
            post(task.isEmpty() ? "coins" : "task", NetworkUtils.buildRequest(task, "", "", "", "", action, 0, "", 1), s.getToken());
    }

    /**
     * Joins title and message as "title: message", so one assertion checks both parts of a result
     * dialog.
     */
    static String shown(ResultDialogBinding b) {
        return b.titleText.getText() + ": " + b.messageText.getText();
    }

    @Test
    public void spinCreditsTheWinUntilTheDailyLimit() throws Exception {
        // Theme colours are fetched from the spin endpoint and put into AppConfig before setup, so
        // they are in place when the activity is created.
        AppConfig.themeColors = new Gson().fromJson(call("spin", false), ThemeColors.class);
        ActivityController<SpinActivity> c = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity a = c.get();
        waitUntil(() -> a.remainingText.getText().toString().equals("5"));
        // Round 0 spins with 5 uses left and is credited; it then spends the other 4 with use, so
        // round 1 must hit the daily limit.
        for (int round = 0; round < 2; round++) {
            // The play button is expected to be enabled only after 3 seconds, and a spin is given
            // 10 seconds to stop.
            passTime(3);
            assertTrue(a.binding.play.isEnabled());
            click(a.binding.play);
            passTime(10);
            assertTrue(a.rewardHelper.rewarded);
            // Eight 45-degree segments, and the expression works out to the floor of the remaining
            // angle over 45. For example, a rotation of 100 gives (360 - 100) / 45 = 5.78, minus
            // 0.5 is 5.28, which rounds to index 5, whose top text must equal the win.
            int win = a.winAmount, i = Math.round((360 - a.findViewById(R.id.luckyWheel).getRotation() % 360) / 45 - .5f);
            assertEquals(a.wheelItems.get(i).topText, "" + win);
            c.pause().resume();
            waitUntil(() -> a.resultDialog.isShowing());
            if (round == 0) {
                assertEquals(win == 0 ? "Oops!: Sorry better luck next time" : "Congratulations!: You won " + win + " coins", shown(a.dialogBinding));
                // The wallet must hold exactly the win, and the remaining count must drop from 5
                // to 4.
                assertEquals(win, wallet());
                assertEquals("4", a.remainingText.getText().toString());
                click(a.dialogBinding.closeButton);
                use("1", 8, 4);
            } else {
                assertEquals("Oops!: Daily limit reached", shown(a.dialogBinding));
            }
        }
        // After the limit round, rewarded is set by hand so the next resume tries to credit again,
        // this time against a failing server, without another spin.
        serverFails(true);
        a.rewardHelper.rewarded = true;
        c.pause().resume();
        waitUntil(() -> shown(a.dialogBinding).equals("Oops!: " + a.getString(R.string.server_error)));
    }

    @Test
    public void scratchRevealsPointsAndCreditsThem() throws Exception {
        ActivityController<ScratchActivity> c = Robolectric.buildActivity(ScratchActivity.class).setup();
        ScratchActivity a = c.get();
        waitUntil(() -> a.countText.getText().toString().equals("5"));
        click(a.binding.play);
        assertEquals(a.getString(R.string.please_reveal_existing_card), ShadowToast.getTextOfLatestToast());
        View v = a.binding.scratchView;
        // Gives the scratch view a 100x100 size so the touch points below fall inside it.
        v.layout(0, 0, 100, 100);
        // Touches the centres of a 10x10 grid, one ACTION_DOWN (0) and then ACTION_MOVE (2); for
        // example, i = 23 touches (35, 25). The loop stops as soon as the card counts as revealed
        // and rewarded.
        for (int i = 0; i < 100 && !a.rewardHelper.rewarded; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : 2, i % 10 * 10 + 5, i / 10 * 10 + 5, 0));
        assertTrue(a.binding.scratchView.isRevealed());
        int points = a.points;
        assertEquals("" + points, a.binding.codeText.getText().toString());
        c.pause().resume();
        waitUntil(() -> a.resultDialog.isShowing());
        assertEquals("You won " + points + " coins", a.dialogBinding.messageText.getText().toString());
        assertEquals(points, wallet());
        assertEquals("4", a.countText.getText().toString());
        click(a.dialogBinding.closeButton);
        // Playing again after the result must reset the card to unrevealed.
        click(a.binding.play);
        assertFalse(a.binding.scratchView.isRevealed());
        serverFails(true);
        a.rewardHelper.rewarded = true;
        c.pause().resume();
        waitUntil(() -> a.resultDialog.isShowing());
        assertEquals("Oops!: " + a.getString(R.string.server_error), shown(a.dialogBinding));
    }

    @Test
    public void quizCreditsOnlyARightAnswer() throws Exception {
        ActivityController<MathQuiz> c = Robolectric.buildActivity(MathQuiz.class).setup();
        MathQuiz a = c.get();
        waitUntil(() -> a.binding.countText.getText().toString().equals("5"));
        // A whitespace-only answer is treated as empty, and answer + 1 is always wrong, leaving
        // the input enabled and nothing rewarded.
        a.binding.answerInput.setText("  ");
        click(a.binding.submitButton);
        assertEquals(a.getString(R.string.enter_answer), ShadowToast.getTextOfLatestToast());
        a.binding.answerInput.setText("" + (a.answer + 1));
        click(a.binding.submitButton);
        assertEquals(a.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(a.rewardHelper.rewarded);
        assertTrue(a.binding.answerInput.isEnabled());
        // The first right answer credits 5 coins and leaves 4 uses. use then spends those 4, so
        // the second right answer must hit the daily limit while the wallet stays at 5.
        for (String want : new String[]{"You won 5 coins", "Daily limit reached"}) {
            a.binding.answerInput.setText("" + a.answer);
            click(a.binding.submitButton);
            assertTrue(a.rewardHelper.rewarded);
            c.pause().resume();
            waitUntil(() -> want.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(a.binding.answerInput.isEnabled());
            assertEquals(5, wallet());
            if (want.startsWith("You")) assertEquals("4", a.binding.countText.getText().toString());
            use("2", 8, 4);
        }
        serverFails(true);
        a.binding.answerInput.setText("" + a.answer);
        click(a.binding.submitButton);
        c.pause().resume();
        waitUntil(() -> a.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videosAreCreditedAfterTheirTimeUntilTheLimit() throws Exception {
        // A 30-second video worth 10 coins; the same intent is reused for each launch.
        Intent v = new Intent(RuntimeEnvironment.getApplication(), PlayTimeActivity.class).putExtra("type", "video")
                .putExtra("time", "30").putExtra("point", "10").putExtra("url", "https://example.com/v.mp4");
        PlayTimeActivity early = launch(PlayTimeActivity.class, v);
        // Leaving after 10 of 30 seconds finishes the activity and sets returnedFromPlayer;
        // running past the full time afterwards must not start a credit request.
        passTime(10);
        AppConfig.returnedFromPlayer = false;
        click(early.binding.back);
        assertTrue(early.isFinishing() && AppConfig.returnedFromPlayer);
        passTime(25);
        assertFalse(early.loadingDialog.isShowing());
        PlayTimeActivity a = launch(PlayTimeActivity.class, v);
        // Nothing is shown at 29 seconds, but by 31 the 30-second timer has fired and 10 coins are
        // credited.
        passTime(29);
        assertFalse(a.dialog.isShowing());
        passTime(2);
        waitUntil(() -> a.dialog.isShowing());
        assertEquals("Congratulations!: 10 coins added", shown(a.dialogBinding));
        assertEquals(10, wallet());
        // A 45-second video worth 15 coins. Leaving it early earns nothing, while watching it
        // through brings the wallet from 10 to 25.
        Intent yt = new Intent(RuntimeEnvironment.getApplication(), YTVideoActivity.class).putExtra("video_id", "x")
                .putExtra("timer", "45").putExtra("point", "15").putExtra("id", "2");
        PlayTimeActivity left = launch(YTVideoActivity.class, yt);
        click(left.binding.back);
        passTime(46);
        assertFalse(left.loadingDialog.isShowing());
        PlayTimeActivity y = launch(YTVideoActivity.class, yt);
        passTime(46);
        waitUntil(() -> y.dialog.isShowing());
        assertEquals(25, wallet());
        // Three coins posts use up the daily video allowance, so the next full watch must report
        // the limit and leave the wallet at 25.
        use("", 10, 3);
        PlayTimeActivity z = launch(PlayTimeActivity.class, v);
        passTime(31);
        waitUntil(() -> z.dialog.isShowing());
        assertEquals("Oops!: Daily limit reached", shown(z.dialogBinding));
        assertEquals(25, wallet());
        serverFails(true);
        // With the server failing, both the video and web types must show the server_error dialog
        // once their time is up.
        for (String type : new String[]{"video", "web"}) {
            PlayTimeActivity e = launch(PlayTimeActivity.class, new Intent(v).putExtra("type", type));
            passTime(31);
            waitUntil(() -> e.dialog.isShowing());
            assertEquals("Oops!: " + e.getString(R.string.server_error), shown(e.dialogBinding));
        }
    }

    @Test
    public void webVisitIsCreditedAfterItsTime() throws Exception {
        WeburlActivity early = launch(WeburlActivity.class);
        // task becomes non-null once the visit task has loaded; leaving before its time runs out
        // must not start a credit request.
        waitUntil(() -> early.task != null);
        click(early.findViewById(R.id.back));
        passTime(21);
        assertFalse(early.loadingDialog.isShowing());
        WeburlActivity failed = launch(WeburlActivity.class);
        waitUntil(() -> failed.task != null);
        // The server is made to fail only after the task has loaded, so the error comes from the
        // credit call made at the end of the 21 seconds.
        serverFails(true);
        passTime(21);
        waitUntil(() -> failed.dialog.isShowing());
        assertEquals("Oops!: " + failed.getString(R.string.server_error), shown(failed.dialogBinding));
        startServer();
        WeburlActivity a = launch(WeburlActivity.class);
        waitUntil(() -> a.task != null);
        // The toolbar title and the loaded URL come from the loaded task, which pays 5 coins after
        // its time.
        assertEquals("Read a news page", ((TextView) a.findViewById(R.id.toolbar)).getText().toString());
        assertEquals("https://example.com/news", shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        passTime(21);
        waitUntil(() -> a.dialog.isShowing());
        assertEquals("Congratulations!: 5 coins added", shown(a.dialogBinding));
        assertEquals(5, wallet());
    }

    @Test
    public void withdrawChecksAccountAndBalance() throws Exception {
        WithdrawActivity a = launch(WithdrawActivity.class);
        RecyclerView list = a.binding.recyclerView;
        // The server offers two withdrawal methods, and the first row is Bank Transfer.
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Bank Transfer"));
        // In each round, submitting without an account shows a toast before any request is made.
        // Round 0 with an account is refused for balance, after which 1200 coins are earned, so
        // round 1 succeeds.
        for (int round = 0; round < 2; round++) {
            click(list.getChildAt(0));
            assertTrue(a.withdrawDialog.isShowing());
            assertEquals("Bank Transfer", a.dialogBinding.titleText.getText().toString());
            click(a.dialogBinding.submit);
            assertEquals(a.getString(R.string.fill_required_detail), ShadowToast.getTextOfLatestToast());
            a.dialogBinding.accountInput.setText("acc-1");
            click(a.dialogBinding.submit);
            waitUntil(() -> a.messageDialog.isShowing());
            click(a.resultBinding.closeButton);
            if (round == 0) {
                assertEquals("Oops!: Insufficient balance", shown(a.resultBinding));
                earn(1200);
            }
        }
        assertEquals("Congratulations!: Withdraw request submitted", shown(a.resultBinding));
        // 1200 earned with 200 left means the accepted request took 1000 coins, and the balance
        // text shows the same stored amount.
        assertEquals(200, wallet());
        assertEquals("Your balance: 200 coins", a.binding.balanceText.getText().toString());
        // The withdraw history endpoint is queried with a POST and must already list the new
        // request.
        assertTrue(call("history/withdraw", true).contains("Bank Transfer"));
        serverFails(true);
        click(list.getChildAt(0));
        a.dialogBinding.accountInput.setText("acc-1");
        click(a.dialogBinding.submit);
        waitUntil(() -> a.messageDialog.isShowing());
        assertEquals("Oops!: " + a.getString(R.string.server_error), shown(a.resultBinding));
    }

    @Test
    public void hotOfferNeedsAScreenshotAndPaysOnce() throws Exception {
        ActivityController<HotOfferActivity> h = Robolectric.buildActivity(HotOfferActivity.class).setup();
        waitUntil(() -> h.get().offers.size() == 2);
        // Clicking the first offer starts CompleteOfferActivity, whose intent is captured with
        // next and launched by hand.
        click(((RecyclerView) h.get().binding.recyclerView).getChildAt(0));
        CompleteOfferActivity a = launch(CompleteOfferActivity.class, next(h.get()));
        click(a.findViewById(R.id.submitOffer));
        assertEquals(a.getString(R.string.screenshot_needed), ShadowToast.getTextOfLatestToast());
        // Both screenshot buttons, clicked as on Android 11, must start a chooser.
        for (int id : new int[]{R.id.screenshot, R.id.uploadScreenshot}) {
            onAndroid11(() -> click(a.findViewById(id)));
            assertEquals(Intent.ACTION_CHOOSER, next(a).getAction());
        }
        // The chooser started by this third click is not consumed by next, so
        // getNextStartedActivity returns it and the picked image is fed back to it as its result.
        click(a.findViewById(R.id.uploadScreenshot));
        Uri uri = Uri.parse("content://media/shot.png");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        // The first submit, with the screenshot attached, fails on the server; after restarting,
        // the same offer pays 150 once and a second submit is refused as already submitted.
        serverFails(true);
        click(a.findViewById(R.id.submitOffer));
        waitUntil(() -> a.resultDialog.isShowing());
        assertEquals("Oops!: " + a.getString(R.string.server_error), shown(a.resultBinding));
        a.resultDialog.dismiss();
        startServer();
        for (String want : new String[]{"Congratulations!: 150 coins added", "Oops!: Already submitted"}) {
            click(a.findViewById(R.id.submitOffer));
            waitUntil(() -> a.resultDialog.isShowing());
            assertEquals(want, shown(a.resultBinding));
            a.resultDialog.dismiss();
        }
        assertEquals(150, wallet());
        // A static flag is left set for the offer list, and the list drops the completed offer on
        // its next resume, leaving only offer 2.
        assertTrue(HotOfferActivity.pendingRemoval);
        h.pause().resume();
        waitUntil(() -> h.get().offers.size() == 1);
        assertEquals("2", h.get().offers.get(0).getId());
    }
}
