/*
 * Code-check step of a password reset. onCreate reads the "email" extra and prepares three
 * dialogs: a loading dialog, a non-cancelable password dialog built on binding.dialogRoot, and a
 * message dialog. The verify and close clicks go to shared handler objects. The public fields and
 * the static hideLoading let code outside the class reach the dialogs, and showMessage reports
 * text in the message dialog.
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

import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import databinding.OtpVerificationBinding;
import utils.NetworkUtils;

/** Checks the mailed code for "email", then asks for the new password in passwordDialog. */
public class OtpVerification extends AppCompatActivity {
    // One binding over the screen and the password dialog serves both names
    public OtpVerificationBinding binding, passwordBinding;
    public AlertDialog passwordDialog, progressDialog;
    public Dialog dialog;
    public String email, token;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = passwordBinding = OtpVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        // The reset is named by the e-mail it belongs to
        email = token = getIntent().getStringExtra("email");
        progressDialog = NetworkUtils.createLoadingDialog(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The password dialog shows a view taken from the same binding as the screen, so its
        // inputs are reachable through either binding field.
        builder.setView(binding.dialogRoot);
        passwordDialog = builder.create();
        // Back presses and outside taps cannot close it, so only code can dismiss it.
        passwordDialog.setCancelable(false);
        dialog = NetworkUtils.createDialog(this);
        Button close = dialog.findViewById(R.id.close);
        close.setText(R.string.close);
        close.setOnClickListener(new ClickHandler(this, 4));
        findViewById(R.id.verify).setOnClickListener(new ActivityClickHandler(this, 7));
    }

    public static void hideLoading(OtpVerification activity) {
        activity.progressDialog.dismiss();
    }

    /**
     * Each call replaces the shared dialog's text and then shows the dialog.
     */
    public void showMessage(String message) {
        ((TextView) dialog.findViewById(R.id.txt)).setText(message);
        dialog.show();
    }
}
