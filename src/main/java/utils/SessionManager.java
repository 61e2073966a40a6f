/*
 * Stores the signed-in user's details, the login flag and small values such as counters in the
 * private "session" SharedPreferences file. Every write uses apply, so new values can be read at
 * once from memory while the disk write finishes later.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The signed-in user and the app's small settings, kept in SharedPreferences. */
public class SessionManager {
    public final SharedPreferences pref;
    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void createLoginSession(String email, String phone, String country, String referCode, String name,
                                   String password, String profileImage, String id, String token) {
        // The refer code goes under "referid" and the image under "PROFILE"; the tests read these
        // exact keys.
        pref.edit().putString("email", email).putString("phone", phone).putString("country", country)
                .putString("referid", referCode).putString("name", name).putString("password", password)
                .putString("PROFILE", profileImage).putString("id", id).putString("token", token).apply();
    }

    public void saveValue(int value, String key) {
        pref.edit().putInt(key, value).apply();
    }

    public void setData(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public String getString(String key) {
        // A missing key reads as "", and getBoolean reads as false, so a fresh install looks
        // signed out, with an empty user id and token.
        return pref.getString(key, "");
    }

    public String getUserId() {
        return getString("id");
    }

    public String getToken() {
        return getString("token");
    }

    public String getDeviceId() {
        // Read from the system each time, not from the preferences.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
