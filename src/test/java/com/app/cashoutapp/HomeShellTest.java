/*
 * Drives the signed-in main screen under Robolectric against the backend the tests post to,
 * covering the header, the notice dialog, tab switching, the bottom bar, sharing, bonus claiming,
 * referral history and the back-key exit dialog. setUp signs a user in before each test and keeps
 * that user's refer code. It also keeps a SessionManager over the application context, so tests
 * can seed or read the stored wallet and token. home() launches MainActivity and waits for its
 * notice dialog before any click, and in() and shown() limit view lookups and visible text to the
 * container view. visits() and signUp() call the server directly, to check a side effect or to
 * create a second account.
 */
package com.app.cashoutapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ClaimBonus;
import com.app.cashoutapp.ui.activity.MainActivity;
import com.app.cashoutapp.ui.activity.ReferHistoryActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import api.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.NetworkUtils;
import utils.SessionManager;

/** The signed-in home shell: header, notice, tabs, bottom bar, share, claim bonus, refer history, exit. */
public class HomeShellTest extends AppHost {
    /**
     * Response for the account signed in before each test, used for its user name and refer code.
     */
    private ApiResponse me;
    private String code;
    private SessionManager session;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with a fresh signed-in account whose refer
        // code the share, claim and refer assertions compare against.
        me = signedIn("");
        code = me.getUser().getReferCode();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits until the notice dialog is showing, so tab and bottom-bar clicks only start once the
     * activity has finished loading enough to show it.
     */
    private void home() {
        main = launch(MainActivity.class);
        waitUntil(() -> main.noticeDialog.isShowing());
    }

    /**
     * Finds views only under R.id.container, whose content the bottom-bar tests expect to swap, so
     * a lookup sees the current section's views.
     */
    private View in(int id) {
        return main.findViewById(R.id.container).findViewById(id);
    }

    private List<String> shown() {
        return texts(main.findViewById(R.id.container));
    }

    /**
     * Creates a separate account with a nanoTime-based email, so repeated sign-ups never collide;
     * code is sent as the referral code, and an empty string signs up with none. A null token
     * means the post carries no Authorization header.
     */
    private static ApiResponse signUp(String code) {
        return post("signup", NetworkUtils.buildRequest("Friend", "f" + System.nanoTime() + "@t.io", "secret1", "", code, 0, 0, "", 0), null);
    }

    /**
     * Reads a count from the visit endpoint using the stored token, so the home test can see that
     * opening the app was recorded on the server.
     */
    private int visits() throws Exception {
        Request r = new Request.Builder().url(ApiConfig.baseUrl + "visit").header("Authorization", session.getToken()).build();
        return new Gson().fromJson(new OkHttpClient().newCall(r).execute().body().string(), ApiResponse.class).getCount();
    }

    @Test
    public void homeShowsUserNoticeAndTabs() {
        // Seeds the stored wallet before launch, so the header has to show exactly 1234 formatted
        // by NetworkUtils.formatCoins.
        session.saveValue(1234, "wallet");
        home();
        assertTrue(shown().toString(), shown().containsAll(List.of(me.getUser().getName(), NetworkUtils.formatCoins(1234))));
        assertEquals("Welcome", main.dialogBinding.titleText.getText().toString());
        click(main.dialogBinding.actionButton);
        assertFalse(main.noticeDialog.isShowing());
        // polls is a one-element array so the lambda can increment it, and checked exceptions are
        // rethrown unchecked because the condition cannot throw them. The wait ends only when the
        // returned count exceeds the number of polls made so far; for example, the third poll
        // passes only on a count of at least 4.
        int[] polls = {0};
        waitUntil(() -> {
            try {
                return visits() > ++polls[0];
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Tab buttons map to pager pages offers 1, playzone 2 and topPick 0, and layoutCoin
        // switches the container to the account view that holds withdrawHistory.
        ViewPager pager = (ViewPager) in(R.id.catviewpager);
        click(in(R.id.offers));
        assertEquals(1, pager.getCurrentItem());
        click(in(R.id.playzone));
        assertEquals(2, pager.getCurrentItem());
        click(in(R.id.topPick));
        assertEquals(0, pager.getCurrentItem());
        click(in(R.id.layoutCoin));
        assertNotNull(in(R.id.withdrawHistory));
    }

    @Test
    public void bottomBarShowsHistoryReferAndAccount() {
        // Before anything is earned, the history tab shows the no_result view.
        home();
        click(main.findViewById(R.id.nav_history));
        waitUntil(() -> in(R.id.no_result).getVisibility() == View.VISIBLE);
        earn(1000);
        // The withdrawal is posted straight to the server with the stored token, and 201 is the
        // code expected when it is accepted; it later shows up as a pending 1 USD bank transfer.
        assertEquals(201, post("withdraw", NetworkUtils.buildRequest("", "", "", "1", "me@bank", 0, 0, "", 0), session.getToken()).getCode());
        earn(37);
        // History rows come from the server (1000 and 37 earned), while the account view's 37 is
        // the stored wallet seeded here.
        session.saveValue(37, "wallet");
        click(main.findViewById(R.id.nav_history));
        waitUntil(() -> in(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertTrue(shown().toString(), shown().containsAll(List.of("Game", "1000", "37")));
        click(main.findViewById(R.id.nav_refer));
        assertEquals(code, ((TextView) in(R.id.codeText)).getText().toString());
        click(main.findViewById(R.id.nav_account));
        assertTrue(shown().toString(), shown().containsAll(List.of(me.getUser().getName(), "37")));
        // back on the account view returns to the home pager.
        click(in(R.id.back));
        assertNotNull(in(R.id.catviewpager));
        click(main.findViewById(R.id.nav_account));
        click(in(R.id.withdrawHistory));
        waitUntil(() -> in(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertTrue(shown().toString(), shown().containsAll(List.of("Withdraw history", "Bank Transfer", "1 USD", "Pending")));
    }

    @Test
    public void shareSendsAndCopiesReferCode() {
        // the device's notification sound, played on copy
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_NOTIFICATION_URI), new MediaInfo());
        home();
        click(main.findViewById(R.id.nav_refer));
        // Both the share and invite buttons must start a chooser whose wrapped send intent carries
        // the refer code in its text.
        for (int id : new int[]{R.id.share, R.id.invite}) {
            click(in(id));
            Intent chooser = next(main);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(code));
        }
        click(in(R.id.copyCode));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(in(R.id.claimBonus));
        assertEquals(ClaimBonus.class.getName(), next(main).getComponent().getClassName());
        click(in(R.id.referHistory));
        assertEquals(ReferHistoryActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void claimBonusRefusesOwnCodeAndCreditsFriendsCode() {
        // ClaimBonus is launched on its own, without the home screen, using the signed-in session
        // from setUp.
        ClaimBonus claim = launch(ClaimBonus.class);
        claim.binding.editText.setText(code);
        click(claim.findViewById(R.id.claim));
        waitUntil(() -> claim.dialog.isShowing());
        assertEquals("Oops!", claim.resultBinding.titleText.getText().toString());
        assertEquals("You can't use your own code", claim.resultBinding.messageText.getText().toString());
        click(claim.resultBinding.closeButton);
        assertFalse(claim.dialog.isShowing());
        // A second account signed up without a referral provides a foreign code, and claiming it
        // must credit 50 coins into the stored wallet.
        claim.binding.editText.setText(signUp("").getUser().getReferCode());
        click(claim.findViewById(R.id.claim));
        waitUntil(() -> claim.dialog.isShowing());
        assertEquals("Congratulations!", claim.resultBinding.titleText.getText().toString());
        assertEquals(50, session.pref.getInt("wallet", 0));
    }

    @Test
    public void referHistoryListsFriendsOrNoResult() {
        // A fresh account has no referrals, so the list starts with its no_result view.
        View none = launch(ReferHistoryActivity.class).findViewById(R.id.no_result);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        signUp(code);
        // A new activity is launched because the first one has already loaded its empty list;
        // after the friend signs up with this code, it must list the friend's name and the 50-coin
        // reward.
        View rows = launch(ReferHistoryActivity.class).findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getVisibility() == View.VISIBLE);
        assertTrue(texts(rows).containsAll(List.of("Friend", "50")));
    }

    /**
     * Sends both the down and up halves of a back press, then returns the most recently created
     * dialog, which the test uses as the exit dialog.
     */
    private Dialog back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backKeyAsksToExitOrRate() {
        // The exit button must close the dialog and start the launcher home intent. A second back
        // press opens a new dialog, whose rate button stores the exit flag and opens the store
        // page without finishing the activity.
        home();
        Dialog exit = back();
        click(exit.findViewById(R.id.exit));
        assertFalse(exit.isShowing());
        Intent start = next(main);
        assertEquals(Intent.ACTION_MAIN, start.getAction());
        assertTrue(start.hasCategory(Intent.CATEGORY_HOME));
        click(back().findViewById(R.id.rate));
        assertTrue(session.getBoolean("exit"));
        assertEquals("market://details?id=com.app.cashoutapp", next(main).getDataString());
        assertFalse(main.isFinishing());
    }
}
