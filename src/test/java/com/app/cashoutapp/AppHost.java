/*
 * Base class for the app's Robolectric tests. It starts one ApiServer per JVM on a free loopback
 * port and points ApiConfig at it. Tests get helpers to launch screens, click, run the main looper
 * until a condition holds, read visible texts, sign a user up, call the server directly and make
 * the server fail. Static state is shared by every test class, so tests make new users and the
 * server URL is restored after each test.
 */
package com.app.cashoutapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.ApiServer;
import utils.NetworkUtils;
import utils.SessionManager;

/** Runs the app under Robolectric against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static ApiServer server;
    private static int users;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port, and the null check keeps one server for all
        // test classes.
        if (server == null) server = new ApiServer(0).start();
        ApiConfig.baseUrl = ApiConfig.imageBaseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void serverBack() {
        // Resetting both URLs after each test undoes serverFails, so a failing server never
        // carries into the next test.
        startServer();
    }

    /** From now on the server answers HTTP 404 with no body, or (answers false) nothing listens. */
    protected static void serverFails(boolean answers) throws IOException {
        int port = server.port();
        // The socket is opened only to learn a free port and is closed at once, so nothing listens
        // there and connections are refused.
        if (!answers) try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ApiConfig.baseUrl = "http://127.0.0.1:" + port + (answers ? "/gone/" : "/");
    }

    /** Runs the step as on Android 11 (API 30). */
    protected static void onAndroid11(Runnable step) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set through reflection, and the finally restores it even when the step
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            step.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep give about five seconds plus idling time. The looper is
        // idled each round so that callbacks posted from network threads run before the check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    protected static void passTime(int seconds) {
        // Advances the paused main looper's clock, running the delayed posts that fall due in that
        // time, such as countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the activity opened (or null). */
    protected static Intent next(Activity activity) {
        // Pops the intent, so a second call returns the following one.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the user sees under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, and empty texts are skipped; texts are collected
        // in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Signs a new user up on the server and stores the session, as a sign-in does. */
    protected static ApiResponse signedIn(String referCode) {
        String email = "user" + (++users) + "@test.io";
        // Sign-up takes name, email, password, phone and refer code in s1 to s5; every user gets
        // password secret1 and a numbered email.
        ApiResponse res = post("signup", NetworkUtils.buildRequest("User " + users, email, "secret1", "9876543210", referCode, 0, 0, "", 0), null);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.createLoginSession(email, "9876543210", "", res.getUser().getReferCode(), res.getUser().getName(), "secret1",
                "", res.getUser().getId(), "Bearer " + NetworkUtils.decode(res.getToken()).replace(res.getUser().getTokenSalt(), ""));
        session.setBoolean("login", true);
        return res;
    }

    /** Calls the server directly, as the signed-in user when a session exists. */
    protected static ApiResponse post(String path, JsonObject body, String token) {
        Request.Builder request = new Request.Builder().url(ApiConfig.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) request.header("Authorization", token);
        try {
            // Runs synchronously on the test thread, and any failure, including an unreadable
            // answer, is rethrown as IllegalStateException.
            return new Gson().fromJson(new OkHttpClient().newCall(request.build()).execute().body().string(), ApiResponse.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the signed-in user coins (a played game). */
    protected static void earn(int coins) {
        String token = new SessionManager(RuntimeEnvironment.getApplication()).getToken();
        post("coins", NetworkUtils.buildRequest("", "", "", "", "", 14, coins, "", 1), token);
    }
}
