/*
 * Screen for claiming a refer bonus with a code. onCreate puts the code field into Binding, builds
 * a loading dialog and a result dialog, and gives the close, claim and back clicks to shared
 * handler objects, each built with this activity and a number. The public fields are the state
 * that code outside the class can reach. onCreate sets all of them before it attaches any
 * listener, so they are ready by the first click.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;

import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.ViewClickHandler;
import databinding.ResultDialogBinding;
import utils.NetworkUtils;
import utils.SessionManager;

/** Claims the refer bonus with a friend's refer code; ClaimBonusCallback shows the answer in the result dialog. */
public class ClaimBonus extends AppCompatActivity {
    public Binding binding;
    public AlertDialog progressDialog, dialog;
    public ResultDialogBinding resultBinding;
    public Context context;
    public SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_bonus);
        // findViewById works only once setContentView has run, so the binding is built after the
        // layout is set. A layout without R.id.editText would leave editText null.
        binding = new Binding(findViewById(R.id.editText));
        context = this;
        session = new SessionManager(this);
        progressDialog = NetworkUtils.createLoadingDialog(this);
        // The result dialog is made from this separately inflated binding, so the closeButton
        // wired below sits inside that same dialog.
        resultBinding = ResultDialogBinding.inflate(getLayoutInflater());
        dialog = resultBinding.createDialog(this);
        resultBinding.closeButton.setOnClickListener(new ActivityClickHandler(this, 3));
        findViewById(R.id.claim).setOnClickListener(new DialogClickHandler(this, 2));
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(this, 2));
    }

    /** activity_claim_bonus: the code field. */
    public static final class Binding {
        public final EditText editText;

        Binding(EditText editText) {
            this.editText = editText;
        }
    }
}
