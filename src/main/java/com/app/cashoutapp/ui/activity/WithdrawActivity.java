/*
 * Shows the wallet balance and a list of payout methods that WithdrawListCallback loads from
 * getWithdrawMethods. A tap on a row fills the account dialog with that method's title, clears the
 * input and binds WithdrawClickListener to the row's position. showMessage shows a toast and
 * showResultDialog shows the result dialog, refreshing the balance first. The adapter and the
 * callback share withdrawList, so the list is filled in place.
 */
package com.app.cashoutapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.WithdrawListResponse;

import java.util.ArrayList;

import ads.AdManager;
import api.ApiClient;
import api.ApiService;
import app.callback.WithdrawClickListener;
import app.callback.WithdrawListCallback;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.ItemListAdapter;
import app.ui.handlers.ViewClickHandler;
import databinding.ResultDialogBinding;
import databinding.WithdrawBinding;
import databinding.WithdrawDialogBinding;
import listeners.OfferClickListener;
import utils.NetworkUtils;
import utils.SessionManager;

/** Lists the payout methods; a tap asks for the account and sends the withdraw request. */
public class WithdrawActivity extends AppCompatActivity implements OfferClickListener {
    public WithdrawBinding binding;
    public WithdrawDialogBinding dialogBinding;
    public ResultDialogBinding resultBinding;
    /** The account dialog; dialog is the same object. */
    public AlertDialog withdrawDialog, dialog, messageDialog, loadingDialog;
    /**
     * The adapter holds this same list, and the field is final, so it is only ever filled in place
     * and never replaced.
     */
    public final ArrayList<WithdrawListResponse.Item> withdrawList = new ArrayList<>();
    public SessionManager session;
    public ItemListAdapter adapter;
    public AdManager adManager;
    public WithdrawActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        session = new SessionManager(this);
        adManager = new AdManager(this);
        loadingDialog = NetworkUtils.createLoadingDialog(this);
        showBalance();

        dialogBinding = WithdrawDialogBinding.inflate(getLayoutInflater());
        withdrawDialog = dialog = new AlertDialog.Builder(this).setView(dialogBinding.root).create();
        dialogBinding.close.setOnClickListener(new ClickHandler(this, 8));
        dialogBinding.cancel.setOnClickListener(new ViewClickHandler(this, 8));

        resultBinding = ResultDialogBinding.inflate(getLayoutInflater());
        messageDialog = resultBinding.createDialog(this);
        resultBinding.closeButton.setOnClickListener(new DialogClickHandler(this, 7));

        adapter = new ItemListAdapter(this, withdrawList);
        // Row taps reach onItemClick below through this listener.
        adapter.clickListener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.back.setOnClickListener(new ClickListener(this, 11));
        ApiClient.getClient(this).create(ApiService.class).getWithdrawMethods().enqueue(new WithdrawListCallback(this));
    }

    void showBalance() {
        // A wallet value that was never stored shows as 0.
        binding.balanceText.setText(getString(R.string.withdraw_balance,
                NetworkUtils.formatCoins(session.pref.getInt("wallet", 0))));
    }

    @Override
    public void onItemClick(int position, View v) {
        dialogBinding.titleText.setText(withdrawList.get(position).getTitle());
        // Clears the account typed for a method picked earlier.
        dialogBinding.accountInput.setText("");
        // A new listener on each tap, so the submit button sends the position of the row just
        // tapped.
        dialogBinding.submit.setOnClickListener(new WithdrawClickListener(this, position));
        withdrawDialog.show();
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showResultDialog(String message, String type) {
        // The balance is read again first, because a withdraw may have changed the stored wallet.
        showBalance();
        // Every type except "error" gets the green success title.
        resultBinding.show(messageDialog, !type.equals("error"), message);
    }
}
