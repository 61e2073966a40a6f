/*
 * Drives the sign-up, sign-in, password reset, profile and language screens under Robolectric
 * against the local ApiServer. Each test checks both what the screens show and what the server and
 * SessionManager store afterwards. Small helpers wait for the next screen, a re-shown dialog or a
 * toast, and login asks the server directly whether a password works.
 */
package com.app.cashoutapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import utils.AppInfo;
import utils.NetworkUtils;
import utils.SessionManager;

/** Accounts: sign-up, sign-in, auto sign-in, password reset, profile, language and about. */
public class AccountTest extends AppHost {
    static int n;
    String mail;
    SessionManager s;

    @Before
    public void setUp() {
        mail = "acc" + (++n) + "@test.io";
        s = new SessionManager(org.robolectric.RuntimeEnvironment.getApplication());
    }

    static Intent opens(Activity a, Class<?> c) {
        // Peeks while waiting, so the intent is still there for next to pop.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = next(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static List<String> shown(Dialog d, View button) {
        // Dismissing first makes the wait below pass only when the click shows the dialog again,
        // not because it was still open from an earlier step.
        d.dismiss();
        click(button);
        waitUntil(d::isShowing);
        return texts(d.getWindow().getDecorView());
    }

    static String toast(View button) {
        // Clearing old toasts keeps the wait from matching one raised by an earlier step.
        ShadowToast.reset();
        click(button);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static ApiResponse login(String email, String password) {
        // The email goes in s1 and the password in s2.
        return post("login", NetworkUtils.buildRequest(email, password, "", "", "", 0, 0, "", 0), null);
    }

    @Test
    public void signUpSavesSessionPaysReferrerAndRefusesTakenEmail() {
        ApiResponse ref = signedIn("");
        FrontSignup a = launch(FrontSignup.class);
        a.binding.name.setText("Ann");
        a.binding.email.setText(mail);
        a.binding.password.setText("pw1234");
        a.binding.phone.setText("9876543210");
        // The referrer's code is typed in, and the check below expects 50 coins in the referrer's
        // wallet; the referrer's password is the secret1 that signedIn gives every user.
        a.binding.referCode.setText(ref.getUser().getReferCode());
        click(a.findViewById(R.id.signup));
        opens(a, MainActivity.class);
        assertTrue(s.getBoolean("login"));
        assertEquals(mail, s.getString("email"));
        // The stored referid must be the new user's own code from the server, not the code typed
        // into the form.
        assertEquals(login(mail, "pw1234").getUser().getReferCode(), s.getString("referid"));
        assertEquals(50, login(ref.getUser().getEmail(), "secret1").getUser().getWallet());

        // The form still holds the same email, so a second sign-up must fail with the server's
        // message in the alert dialog.
        assertTrue(shown(a.alertDialog, a.findViewById(R.id.signup)).contains("Email already registered"));
    }

    @Test
    public void signInChecksFieldsAndPassword() {
        String email = signedIn("").getUser().getEmail();
        // Clears the stored session so the sign-in screen starts signed out.
        s.pref.edit().clear().commit();
        FrontLogin a = launch(FrontLogin.class);
        View login = a.findViewById(R.id.login);
        a.passwordField.setText("secret1");
        click(login);
        assertEquals(a.getString(R.string.error_invalid_email), a.binding.emailLayout.getError());
        a.emailField.setText("user@bad");
        click(login);
        assertEquals(a.getString(R.string.error_invalid_email), a.binding.emailLayout.getError());
        // Neither bad email leads to any dialog, so the field check stops the sign-in before
        // anything is shown.
        assertNull(ShadowDialog.getLatestDialog());

        a.emailField.setText(email);
        a.passwordField.setText("wrong1");
        assertEquals("Invalid email or password", toast(login));
        a.passwordField.setText("secret1");
        click(login);
        opens(a, MainActivity.class);
        assertEquals(email, s.getString("email"));
        assertTrue(s.getBoolean("login"));
    }

    @Test
    public void splashSignsStoredUserInAndAboutShowsConfig() {
        signedIn("");
        // With these cleared, the About texts can only come from the config that Splash fetches.
        AppInfo.title = AppInfo.description = null;
        opens(launch(Splash.class), MainActivity.class);
        List<String> about = texts(launch(AboutusActivity.class).getWindow().getDecorView());
        assertTrue(about.toString(), about.contains("Demo Rewards") && about.contains("Earn coins with small daily tasks"));
    }

    @Test
    public void passwordResetByOtp() {
        String email = signedIn("").getUser().getEmail();
        FrontLogin l = launch(FrontLogin.class);
        l.emailField.setText(email);
        click(l.findViewById(R.id.forgot));
        Intent i = opens(l, OtpVerification.class);
        assertEquals(email, i.getStringExtra("email"));
        OtpVerification o = launch(OtpVerification.class, i);
        String otp = server.otpFor(email);
        View verify = o.findViewById(R.id.verify);
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the code is always
        // wrong: "1234" becomes "2234" and "5678" becomes "1678".
        o.binding.otpInput.setText((otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        assertTrue(shown(o.dialog, verify).contains("Invalid OTP"));

        o.dialog.dismiss();
        o.binding.otpInput.setText(otp);
        click(verify);
        waitUntil(o.passwordDialog::isShowing);
        o.binding.password.setText("newpw1");
        o.binding.confirmPassword.setText("newpw2");
        // Mismatched passwords are refused on the screen with password_not_match.
        assertTrue(shown(o.dialog, o.binding.submitButton).contains(o.getString(R.string.password_not_match)));
        o.binding.confirmPassword.setText("newpw1");
        click(o.binding.submitButton);
        opens(o, FrontLogin.class);
        // The new password must now sign in.
        assertEquals(201, login(email, "newpw1").getCode());
    }

    @Test
    public void profileUpdatesDetailsPhotoAndPassword() throws Exception {
        signedIn("");
        ProfileActivity p = launch(ProfileActivity.class);
        View update = p.findViewById(R.id.update), change = p.findViewById(R.id.changePassword);
        p.binding.etEmail.setText(mail);
        p.binding.etPhone.setText("9123456780");
        assertTrue(shown(p.dialog, update).contains("Profile updated"));
        assertEquals(mail, s.getString("email"));
        assertEquals("9123456780", login(mail, "secret1").getUser().getPhone());

        File f = new File(p.getCacheDir(), "me.png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // On Android 11 the pick button must open a chooser. The second click runs at the test's
        // own SDK level, and its result is delivered as a picked file URI.
        onAndroid11(() -> click(p.findViewById(R.id.pickImage)));
        assertEquals(Intent.ACTION_CHOOSER, next(p).getAction());
        click(p.findViewById(R.id.pickImage));
        shadowOf(p).receiveResult(next(p), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals(Uri.fromFile(f), p.selectedImage);
        shown(p.dialog, update);
        // The next update uploads the picked file, and the stored profile path is built from the
        // user's id with the .png extension.
        assertEquals("uploads/" + s.getUserId() + ".png", s.getString("PROFILE"));

        p.binding.oldPassword.setText("nope12");
        p.binding.newPassword.setText("pw2222");
        p.binding.confirmPassword.setText("pw2222");
        assertTrue(shown(p.dialog, change).contains("Old password is wrong"));
        p.binding.oldPassword.setText("secret1");
        assertTrue(shown(p.dialog, change).contains("Password changed"));
        assertEquals(201, login(mail, "pw2222").getCode());
    }

    @Test
    public void chosenLanguageOpensMainAndHoldsAtTheNextStart() {
        LanguageActivity a = launch(LanguageActivity.class);
        waitUntil(() -> !a.languages.isEmpty());
        // Picks the second language row. After the qualifiers are set back to English, a new
        // Splash must still apply "hi", so the choice is stored and reapplied at start.
        click(((RecyclerView) a.binding.recyclerView).getChildAt(1));
        opens(a, MainActivity.class);
        RuntimeEnvironment.setQualifiers("en");
        assertEquals("hi", launch(Splash.class).getResources().getConfiguration().locale.getLanguage());
    }
}
