/*
 * Sign-up form. The signup button reads the four required fields and the refer code, and stops
 * with a message if any required field is empty. Otherwise it sends the fields with the device id
 * and passes the reply to FrontSignupCallback along with the password. Every message, whether from
 * this check or sent through showError, appears in one reusable alertDialog whose button is
 * relabelled and wired to FrontSignupClickListener.
 */
package com.app.cashoutapp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;

import api.ApiClient;
import api.ApiService;
import app.callback.FrontSignupCallback;
import app.callback.FrontSignupClickListener;
import app.ui.handlers.ClickListener;
import databinding.FrontSignupBinding;
import utils.NetworkUtils;
import utils.SessionManager;

/** Creates an account: name, e-mail, password, phone and an optional refer code of another user. */
public class FrontSignup extends AppCompatActivity {
    public FrontSignupBinding binding;
    public SessionManager session;
    public Context context;
    public AlertDialog progressDialog;
    public Dialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrontSignupBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        session = new SessionManager(this);
        progressDialog = NetworkUtils.createLoadingDialog(this);
        alertDialog = NetworkUtils.createDialog(this);
        // The dialog's own close button is relabelled and rewired as the confirm button, rather
        // than adding a new one.
        Button ok = alertDialog.findViewById(R.id.close);
        ok.setText(R.string.signup_ok);
        ok.setOnClickListener(new FrontSignupClickListener(this));
        findViewById(R.id.login).setOnClickListener(new ClickListener(this, 3));
        findViewById(R.id.signup).setOnClickListener(v -> {
            String name = binding.name.getText().toString().trim(), email = binding.email.getText().toString().trim(),
                    password = binding.password.getText().toString().trim(), phone = binding.phone.getText().toString().trim();
            // The check runs after trimming, so a field holding only spaces counts as empty; the
            // refer code is the one optional field and may be sent empty.
            if (name.isEmpty() || email.isEmpty() || password.isEmpty() || phone.isEmpty()) {
                showError(getString(R.string.fill_required_detail));
                return;
            }
            progressDialog.show();
            // Slot order is name, e-mail, password, phone, refer code, then the device id in the
            // eighth slot.
            ApiClient.getClient(this).create(ApiService.class)
                    .signUp(NetworkUtils.buildRequest(name, email, password, phone, binding.referCode.getText().toString().trim(),
                            0, 0, session.getDeviceId(), 0))
                    .enqueue(new FrontSignupCallback(this, password));
        });
    }

    /**
     * The same dialog instance is reused, so each call replaces the previous text before showing
     * it.
     */
    public void showError(String message) {
        ((TextView) alertDialog.findViewById(R.id.txt)).setText(message);
        alertDialog.show();
    }
}
