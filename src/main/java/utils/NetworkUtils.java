/*
 * Builds the JSON bodies sent to the server, hashes a body string for the server's check and
 * decodes the Base64 token. It also wraps small Android tasks: connectivity, links, toasts, the
 * status bar colour and the loading and notice dialogs. The helpers keep no state.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.cashoutapp.R;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;

/** Helpers for requests, dialogs and messages. */
public final class NetworkUtils {
    /** The request body every endpoint takes. */
    public static JsonObject buildRequest(String s1, String s2, String s3, String s4, String s5,
                                          int action, int value, String user, int extra) {
        // Every body carries all nine keys, so callers pass empty strings and zeros for the ones
        // an endpoint does not use, as profileParams does for everything but email and phone.
        JsonObject body = new JsonObject();
        body.addProperty("s1", s1);
        body.addProperty("s2", s2);
        body.addProperty("s3", s3);
        body.addProperty("s4", s4);
        body.addProperty("s5", s5);
        body.addProperty("action", action);
        body.addProperty("value", value);
        body.addProperty("user", user);
        body.addProperty("extra", extra);
        return body;
    }

    public static JsonObject profileParams(String email, String phone) {
        return buildRequest(email, phone, "", "", "", 0, 0, "", 0);
    }

    /** The body with its SHA-256, which the server checks. */
    public static JsonObject sign(String data) {
        JsonObject body = new JsonObject();
        body.addProperty("data", data);
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lower-case hex digits, and a negative byte such as -1
            // formats as "ff", so the 32-byte SHA-256 always gives a 64-character sign.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            body.addProperty("sign", hex.toString());
        } catch (Exception e) {
            // Every Java platform must provide SHA-256, so a failure here is raised as an
            // unchecked exception rather than returning a body without a sign.
            throw new IllegalStateException(e);
        }
        return body;
    }

    /** The server sends the token Base64-encoded. */
    public static String decode(String token) {
        return new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is up, which counts as offline, as
        // does a network that is not yet connected.
        return info != null && info.isConnected();
    }

    public static void init(Context context) {
    }

    public static void configureWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    public static String formatCoins(long coins) {
        // Uses the device locale's grouping, so 12345 prints as "12,345" under an English locale.
        return NumberFormat.getIntegerInstance().format(coins);
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // When no app can open the link, the URL itself is shown as a toast instead of the
            // call throwing.
            showToast(context, url);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog createLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        AlertDialog dialog = builder.create();
        // Back and outside taps cannot close this dialog, so the caller must dismiss it when its
        // request ends.
        dialog.setCancelable(false);
        return dialog;
    }

    /** A message dialog with a title (congrts), a text (txt) and a button (close). */
    public static AlertDialog createDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_notice, null));
        return builder.create();
    }
}
