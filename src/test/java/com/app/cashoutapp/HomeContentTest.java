/*
 * Covers the home screen under Robolectric with a signed-in user and the local ApiServer: the task
 * grid and slider, the daily bonus, app-install offers, the offers and games tabs, hot offers and
 * videos. Each test starts from a new MainActivity with a fresh MainFragment. The setup clears
 * static lists and flags that an earlier test may have left. Rewards are checked both in the
 * dialogs the screens show and in the wallet count stored in preferences.
 */
package com.app.cashoutapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.ui.activity.*;
import com.app.cashoutapp.util.imageslider.SliderView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.home.*;
import common.AppData;
import common.AppState;
import utils.AppConfig;
import utils.SessionManager;

/** Home content: the grid, daily bonus, app-install offers, offers and games tabs, hot offers and videos. */
public class HomeContentTest extends AppHost {
    private ActivityController<MainActivity> mc;
    private MainActivity main;
    private MainFragment home;
    private SessionManager s;

    @Before
    public void setUp() {
        signedIn("");
        s = new SessionManager(RuntimeEnvironment.getApplication());
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        main = mc.get();
        // Waits until MainActivity shows its notice dialog before the static lists are cleared and
        // the home fragment is shown.
        waitUntil(() -> main.noticeDialog.isShowing());
        // These are static, so rows or spin data from an earlier test would otherwise carry over.
        AppData.homeItems.clear();
        AppData.sliderItems.clear();
        AppState.spinData = null;
        AppConfig.returnedFromPlayer = false;
        show(home = new MainFragment());
    }

    private void show(androidx.fragment.app.Fragment f) {
        MainActivity.show(main.getSupportFragmentManager(), f);
    }

    private HomeItemsFragment grid() {
        HomeItemsFragment h = (HomeItemsFragment) home.pagerAdapter.getItem(0);
        // The grid counts as loaded at nine rows.
        waitUntil(() -> rows(h.binding.recyclerView).getChildCount() == 9);
        return h;
    }

    private static ViewGroup rows(Object list) {
        return (ViewGroup) list;
    }

    private int wallet() {
        return s.pref.getInt("wallet", 0);
    }

    private static String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    private String opened() {
        Intent i = next(main);
        // Screens are started by explicit intents and links by implicit ones, so this returns a
        // short class name such as ".ui.activity.SpinActivity", or the URL.
        return i.getComponent() == null ? i.getDataString() : i.getComponent().getShortClassName();
    }

    private void resume() {
        // Pausing and resuming runs the screens' onResume steps, which the reward and install
        // tests rely on.
        mc.pause().resume();
    }

    @Test
    public void gridShowsServerItemsAndOpensEachTask() {
        HomeItemsFragment h = grid();
        ViewGroup g = rows(h.binding.recyclerView);
        assertTrue(texts(g).containsAll(List.of("Daily Tasks", "Lucky Spin", "Watch Videos", "Quiz", "Rewards")));
        SliderView slider = (SliderView) h.binding.imageSlider;
        // The slider counts as loaded at two children, and its second child must hold two views.
        waitUntil(() -> slider.getChildCount() == 2);
        assertEquals(2, rows(slider.getChildAt(1)).getChildCount());
        click(g.getChildAt(1));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Row 1 loads spin data before SpinActivity opens, so spinData is already set when the
        // screen starts.
        assertNotNull(AppState.spinData);
        List<String> screens = new ArrayList<>(List.of(opened()));
        // Rows 3, 5, 6, 7 and 8 each open a screen, and the list below checks them together with
        // row 1's.
        for (int i : new int[]{3, 5, 6, 7, 8}) {
            click(g.getChildAt(i));
            screens.add(opened());
        }
        assertEquals(List.of(".ui.activity.SpinActivity", ".ui.activity.ScratchActivity", ".ui.activity.WeburlActivity",
                ".ui.activity.HotOfferActivity", ".ui.activity.MathQuiz", ".ui.activity.WithdrawActivity"), screens);
        View box = main.findViewById(R.id.container);
        // Rows 0 and 2 swap content into the container instead of opening a screen. The home
        // fragment is replaced between them, so row 2 is clicked on a fresh grid.
        click(g.getChildAt(0));
        waitUntil(() -> texts(box).contains("Notes App"));
        show(home = new MainFragment());
        click(rows(grid().binding.recyclerView).getChildAt(2));
        waitUntil(() -> texts(box).contains("Sample clip"));
    }

    @Test
    public void dailyBonusIsPaidOncePerDay() throws Exception {
        HomeItemsFragment h = grid();
        View daily = rows(h.binding.recyclerView).getChildAt(4);
        // The same row is claimed twice: the first claim pays 20 coins and the second is refused,
        // so the wallet ends at 20.
        for (String want : new String[]{"20 coins added", "Already claimed today"}) {
            click(daily);
            assertTrue(h.loadingDialog.isShowing());
            // Five seconds of looper time closes the loading dialog and marks the ad as rewarded;
            // the resume then brings up the result dialog.
            passTime(5);
            assertFalse(h.loadingDialog.isShowing());
            assertTrue(h.dailyAd.rewarded);
            resume();
            waitUntil(() -> h.resultDialog.isShowing() && text(h.resultBinding.messageText).equals(want));
            click(h.resultBinding.closeButton);
            assertFalse(h.resultDialog.isShowing());
        }
        // After the refused claim, the title reads oops.
        assertEquals(main.getString(R.string.oops), text(h.resultBinding.titleText));
        assertEquals(20, wallet());
        // With the server answering 404, a third claim shows server_error.
        serverFails(true);
        click(daily);
        passTime(5);
        resume();
        waitUntil(() -> h.resultDialog.isShowing());
        assertEquals(main.getString(R.string.server_error), text(h.resultBinding.messageText));
    }

    @Test
    public void appInstallOfferPaysOnceWhenInstalled() throws Exception {
        HomeFragment f = new HomeFragment();
        // Both fragments are shown while the server's monitor is held; the test then waits for the
        // second one to list the offers.
        synchronized (server) {
            show(new HomeFragment());
            show(f);
        }
        waitUntil(() -> texts((View) f.binding.body).contains("Weather App"));
        click(rows(f.binding.body).getChildAt(0));
        assertTrue(f.detailDialog.isShowing());
        assertEquals("Notes App", text(f.detailBinding.header));
        click((View) f.detailBinding.footer);
        // The footer opens the app's link and sets checkInstall, so the next resume checks whether
        // the package is installed.
        assertTrue(f.checkInstall);
        assertEquals("https://example.com/apps/notes", opened());
        resume();
        // Resuming without the package installed shows task_not_completed and no loading dialog.
        assertEquals(main.getString(R.string.task_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(f.loadingDialog.isShowing());
        PackageInfo p = new PackageInfo();
        p.packageName = "com.example.notes";
        shadowOf(main.getPackageManager()).installPackage(p);
        // With no footer tap since the last check, this resume shows no message even though the
        // package is now installed.
        resume();
        assertFalse(f.messageDialog.isShowing());
        click(rows(f.binding.body).getChildAt(0));
        click((View) f.detailBinding.footer);
        resume();
        waitUntil(() -> f.messageDialog.isShowing());
        // The second tap and resume, now with the package installed, pay 100 coins.
        assertEquals("100 coins added", text(f.resultBinding.messageText));
        click(f.resultBinding.closeButton);
        resume();
        assertFalse(f.messageDialog.isShowing());
        click(rows(f.binding.body).getChildAt(1));
        assertEquals("Weather App", text(f.detailBinding.header));
        click((View) f.detailBinding.footer);
        resume();
        assertFalse(f.loadingDialog.isShowing());
        passTime(2);
        // Weather App is not installed yet, so its check pays nothing and the wallet stays at 100.
        assertEquals(100, wallet());
        p.packageName = "com.example.weather";
        shadowOf(main.getPackageManager()).installPackage(p);
        // Installed, but with the server answering 404, the claim shows server_error.
        serverFails(true);
        click((View) f.detailBinding.footer);
        resume();
        waitUntil(() -> f.messageDialog.isShowing());
        assertEquals(main.getString(R.string.server_error), text(f.resultBinding.messageText));
    }

    @Test
    public void offersTabOpensOffersWallsAndReloads() {
        click(home.binding.offers);
        OffersFragment o = (OffersFragment) home.pagerAdapter.getItem(1);
        ViewGroup r = rows(o.binding.recyclerView);
        waitUntil(() -> r.getChildCount() == 4);
        assertTrue(texts(r).containsAll(List.of("Notes App", "Weather App", "Offer Wall", "More offers")));
        click(r.getChildAt(1));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Weather App", text(d.findViewById(R.id.tvTitle)));
        click(d.findViewById(R.id.close));
        assertFalse(d.isShowing());
        // The offer wall shows an alert on the first two taps, and the link opens only after the
        // alert is closed. On the third tap the link opens at once, and the number of alerts shown
        // is stored as offerwall_alert = 2.
        for (int k = 0; k < 3; k++) {
            click(r.getChildAt(2));
            if (k < 2) {
                assertNull(shadowOf(main).peekNextStartedActivity());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
            }
            assertEquals("https://example.com/offerwall", opened());
        }
        assertEquals(2, s.pref.getInt("offerwall_alert", 0));
        click(r.getChildAt(3));
        assertEquals("https://example.com/more", opened());
        o.offers.clear();
        o.adapter.notifyDataSetChanged();
        // Refresh disables the reload button while the offers load and enables it again once the
        // four rows are back.
        home.binding.refresh.performClick();
        assertFalse(home.binding.reloadImage.isEnabled());
        waitUntil(() -> r.getChildCount() == 4);
        assertTrue(home.binding.reloadImage.isEnabled());
    }

    @Test
    public void gameIsScoredAfterItsMinutes() throws Exception {
        click(home.binding.playzone);
        GameFragment g = (GameFragment) home.pagerAdapter.getItem(2);
        ViewGroup r = rows(g.binding.recyclerView);
        waitUntil(() -> r.getChildCount() == 2);
        // The first game lasts 2 min, so 110 s pass with no result and the extra 11 s (121 s in
        // all) bring the score.
        assertTrue(texts(r).containsAll(List.of("Puzzle", "2 min", "Runner")));
        click(r.getChildAt(0));
        assertEquals("https://example.com/games/puzzle", opened());
        passTime(110);
        assertNull(g.resultDialog);
        passTime(11);
        waitUntil(() -> g.resultDialog != null && g.resultDialog.isShowing());
        // The game pays 25 coins, which also appear in the stored wallet.
        assertEquals("25 coins added", text(g.resultBinding.messageText));
        assertEquals(25, wallet());
        click(g.resultBinding.closeButton);
        assertFalse(g.resultDialog.isShowing());
        click(r.getChildAt(0));
        opened();
        // A second play with nothing listening ends with the loading dialog closed and a
        // no_internet_connection toast.
        serverFails(false);
        passTime(121);
        waitUntil(() -> !g.loadingDialog.isShowing());
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotOffersAndVideosOpenAndDropTheDoneRow() {
        ActivityController<HotOfferActivity> hc = Robolectric.buildActivity(HotOfferActivity.class).setup();
        HotOfferActivity a = hc.get();
        waitUntil(() -> a.offers.size() == 2);
        click(rows(a.binding.recyclerView).getChildAt(1));
        Intent i = next(a);
        assertEquals(CompleteOfferActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(List.of("2", "Follow our page", "60", "https://example.com/page"), List.of(i.getStringExtra("id"),
                i.getStringExtra("title"), i.getStringExtra("coin"), i.getStringExtra("url")));
        // Four blank items are added so the removal can be seen. With pendingRemoval set, the
        // resume drops one row, the clicked offer with id 2, which leaves 5 rows and clears the
        // flag.
        a.offers.addAll(Collections.nCopies(4, new BannerItem()));
        HotOfferActivity.pendingRemoval = true;
        hc.pause().resume();
        assertEquals(5, rows(a.binding.recyclerView).getChildCount());
        assertEquals("1", a.offers.get(0).getId());
        assertNull(a.offers.get(1).getId());
        assertFalse(HotOfferActivity.pendingRemoval);

        VideoFragment v = new VideoFragment();
        show(v);
        ViewGroup r = rows(v.binding.recyclerview);
        waitUntil(() -> r.getChildCount() == 6);
        click(r.getChildAt(0));
        Intent p = next(main);
        assertEquals(PlayTimeActivity.class.getName(), p.getComponent().getClassName());
        // All extras are strings, including the time and the points.
        assertEquals(List.of("video", "https://example.com/videos/sample.mp4", "30", "10"), List.of(p.getStringExtra("type"),
                p.getStringExtra("url"), p.getStringExtra("time"), p.getStringExtra("point")));
        click(r.getChildAt(1));
        Intent y = next(main);
        assertEquals(YTVideoActivity.class.getName(), y.getComponent().getClassName());
        assertEquals(List.of("aqz-KE-bpKQ", "45", "15"), List.of(y.getStringExtra("video_id"), y.getStringExtra("timer"),
                y.getStringExtra("point")));
        // Back from a player with returnedFromPlayer set, the resume drops one video row, leaving
        // 5 of 6 with "Open movie" gone, and clears the flag.
        AppConfig.returnedFromPlayer = true;
        resume();
        assertEquals(5, r.getChildCount());
        assertFalse(texts(r).contains("Open movie"));
        assertFalse(AppConfig.returnedFromPlayer);
    }
}
