/*
 * Sign-in screen. onCreate binds the e-mail and password fields and routes the login, sign-up,
 * support and exit buttons to shared click objects; the forgot-password button is handled here.
 * Both network paths show the loading dialog, then enqueue a request built from the typed e-mail
 * and the device id. The reply goes to FrontLoginCallback or FrontLoginOtpCallback, each given
 * this activity and the e-mail, and hideLoading and showError are public for that code to use.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;

import api.ApiClient;
import api.ApiService;
import app.callback.FrontLoginCallback;
import app.callback.FrontLoginClickListener;
import app.callback.FrontLoginOtpCallback;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickListener;
import databinding.FrontLoginBinding;
import utils.NetworkUtils;
import utils.SessionManager;

/** Sign-in with e-mail and password; leads to sign-up, password reset and support. */
public class FrontLogin extends AppCompatActivity {
    public SessionManager session;
    public Context context;
    public FrontLoginBinding binding;
    public EditText emailField, passwordField;
    public String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";
    AlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrontLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        session = new SessionManager(this);
        loading = NetworkUtils.createLoadingDialog(this);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new ClickListener(this, 2));
        findViewById(R.id.signup).setOnClickListener(new FrontLoginClickListener(this, 0));
        findViewById(R.id.support).setOnClickListener(new FrontLoginClickListener(this, 1));
        findViewById(R.id.exit).setOnClickListener(new ActivityClickHandler(this, 5));
        findViewById(R.id.forgot).setOnClickListener(v -> {
            // The server mails a code to this address, so it has to be a valid one
            String email = emailField.getText().toString().trim();
            if (!email.matches(emailPattern)) {
                binding.emailLayout.setError(getString(R.string.error_invalid_email));
                return;
            }
            // Clears an earlier error once the address passes.
            binding.emailLayout.setError(null);
            loading.show();
            // The e-mail goes in the first slot and the device id in the eighth; no password is
            // sent on this path.
            api().sendOtp(NetworkUtils.buildRequest(email, "", "", "", "", 0, 0, session.getDeviceId(), 0))
                    .enqueue(new FrontLoginOtpCallback(this, email));
        });
    }

    ApiService api() {
        return ApiClient.getClient(this).create(ApiService.class);
    }

    /**
     * Takes the activity as an argument, so a caller holding only an activity reference can close
     * the dialog.
     */
    public static void hideLoading(FrontLogin activity) {
        activity.loading.dismiss();
    }

    public void showError(String message) {
        NetworkUtils.showToast(this, message);
    }

    /**
     * No validation happens here; both field errors are cleared before the request, and the
     * callback also receives the e-mail.
     */
    public void signIn(String email, String password) {
        binding.emailLayout.setError(null);
        binding.passwordLayout.setError(null);
        loading.show();
        // Unlike the reset request, the password fills the second slot next to the e-mail.
        api().signIn(NetworkUtils.buildRequest(email, password, "", "", "", 0, 0, session.getDeviceId(), 0))
                .enqueue(new FrontLoginCallback(this, email));
    }
}
