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
        binding = new Binding(findViewById(R.id.editText));
        context = this;
        session = new SessionManager(this);
        progressDialog = NetworkUtils.createLoadingDialog(this);
        resultBinding = ResultDialogBinding.inflate(getLayoutInflater());
        resultBinding.closeButton.setText(R.string.close);
        resultBinding.closeButton.setOnClickListener(new ActivityClickHandler(this, 3));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a.i = resultBinding.root;
        dialog = builder.a();
        findViewById(R.id.claim).setOnClickListener(new DialogClickHandler(this, 2));
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(this, 2));
    }

    /** Shows the server's message under a success or an error title. */
    public void showResult(boolean success, String message) {
        resultBinding.titleText.setText(success ? R.string.congratulations : R.string.oops);
        resultBinding.titleText.setTextColor(getResources().getColor(success ? R.color.green : R.color.red));
        resultBinding.messageText.setText(message);
        dialog.show();
    }

    /** activity_claim_bonus: the code field. */
    public static final class Binding {
        public final EditText editText;

        Binding(EditText editText) {
            this.editText = editText;
        }
    }
}
