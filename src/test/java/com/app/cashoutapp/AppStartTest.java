/*
 * Checks the app's first start under Robolectric. It covers the screen order from Splash through
 * languages and intro to sign-in, and how Splash handles an update or maintenance alert in the
 * server config. It also checks which error Splash shows when the config or sign-in request fails.
 */
package com.app.cashoutapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.IntroActivity;
import com.app.cashoutapp.ui.activity.LanguageActivity;
import com.app.cashoutapp.ui.activity.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.callback.SplashConfigCallback;
import retrofit2.Response;

/** The app's start on a fresh install: Splash, the languages, the intro, then sign-in. */
public class AppStartTest extends AppHost {
    @Test
    public void firstRunShowsLanguagesThenIntroThenSignIn() {
        Splash splash = launch(Splash.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent languages = next(splash);
        assertEquals(LanguageActivity.class.getName(), languages.getComponent().getClassName());
        // On a fresh install Splash opens the language list with type "start".
        assertEquals("start", languages.getStringExtra("type"));

        LanguageActivity language = launch(LanguageActivity.class, languages);
        waitUntil(() -> !language.languages.isEmpty());
        View screen = language.getWindow().getDecorView();
        List<String> shown = texts(screen);
        // Running with -Dshow prints the shown texts.
        if (System.getProperty("show") != null) System.out.println("First screen shows: " + shown);
        assertTrue(shown.toString(), shown.contains("English"));

        click(((RecyclerView) language.binding.recyclerView).getChildAt(0));
        Intent intro = next(language);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity slides = launch(IntroActivity.class, intro);
        // Two next taps reach the last slide, where the get-started block becomes visible.
        click(slides.nextButton);
        click(slides.nextButton);
        assertEquals(View.VISIBLE, slides.getStartedLayout.getVisibility());
        click(slides.getStartedButton);
        assertEquals(FrontLogin.class.getName(), next(slides).getComponent().getClassName());
    }

    @Test
    public void configAlertAsksForUpdateOrHoldsForMaintenance() {
        // Only create runs, so the test feeds config answers straight into SplashConfigCallback
        // and sees how Splash reacts to each one.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        answer(splash, "update", 2, true);
        assertTrue(splash.dialog.isShowing());
        assertTrue(texts(splash.dialog.getWindow().getDecorView()).contains("New version"));
        // A forced update hides the later button, so the user cannot skip it.
        assertEquals(View.GONE, splash.dialog.findViewById(R.id.later).getVisibility());
        answer(splash, "update", 1, false);
        // With version 1 and no force, Splash goes on to the languages.
        assertEquals(LanguageActivity.class.getName(), next(splash).getComponent().getClassName());
        answer(splash, "maintenance", 0, false);
        assertEquals(View.GONE, splash.dialog.findViewById(R.id.update).getVisibility());
        // Maintenance hides the update button and opens no next screen.
        assertEquals(null, next(splash));
    }

    @Test
    public void splashTellsWhyItCannotGoOn() throws Exception {
        signedIn("");
        serverFails(true);
        Splash config = launch(Splash.class);
        // The 404 from the dead path shows server_error.
        waitUntil(() -> error(config).equals(config.getString(R.string.server_error)));
        serverFails(false);
        Splash offline = launch(Splash.class);
        // A refused connection shows no_internet_connection instead.
        waitUntil(() -> error(offline).equals(offline.getString(R.string.no_internet_connection)));
        startServer();
        Splash signIn;
        // Splash is launched against the live server, and the URL is then pointed at a dead port,
        // inside one block that holds the server's monitor. The later failure must show
        // no_internet_connection with the progress bar hidden.
        synchronized (server) {
            signIn = launch(Splash.class);
            serverFails(false);
        }
        waitUntil(() -> error(signIn).equals(signIn.getString(R.string.no_internet_connection)));
        assertEquals(View.GONE, signIn.findViewById(R.id.progressBar).getVisibility());
    }

    private static String error(Splash splash) {
        return ((TextView) splash.findViewById(R.id.errorText)).getText().toString();
    }

    private static void answer(Splash splash, String type, int version, boolean force) {
        // Gson reads this relaxed JSON with unquoted names and single quotes; adConfig is a JSON
        // string holding one empty object.
        String item = "{alertEnabled:true,alertType:'" + type + "',versionCode:" + version + ",forceUpdate:" + force
                + ",updateMessage:'New version',adConfig:'[{}]'}";
        SplashConfigResponse config = new com.google.gson.Gson().fromJson("{status:1,data:[" + item + "]}", SplashConfigResponse.class);
        new SplashConfigCallback(splash).onResponse(null, Response.success(config));
    }
}
