/*
 * Profile screen. It fills the e-mail and phone fields and the photo from values stored in
 * SessionManager, and routes photo picking, the update and the password change to shared click
 * objects. A picked image is copied into a cache file in onActivityResult. The file's path and the
 * picked Uri are kept in imagePath and selectedImage. Server answers come back through showMessage
 * into the result dialog.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import api.ApiConfig;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ClickListener;
import app.ui.handlers.DialogClickHandler;
import databinding.ProfileBinding;
import databinding.ResultDialogBinding;
import utils.NetworkUtils;
import utils.SessionManager;

/** Edits the user's e-mail, phone and photo, and changes the password. */
public class ProfileActivity extends AppCompatActivity {
    public ProfileBinding binding;
    /**
     * Same full-match rule as sign-in: the text after the last dot must be at least two letters.
     */
    public String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";
    public Context context;
    public SessionManager session;
    public AlertDialog progressDialog, dialog;
    ResultDialogBinding dialogBinding;
    public Uri selectedImage;
    public boolean uploadWithImage;
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        session = new SessionManager(this);
        progressDialog = NetworkUtils.createLoadingDialog(this);
        dialogBinding = ResultDialogBinding.inflate(getLayoutInflater());
        dialogBinding.titleText.setText(R.string.profile_title);
        dialog = dialogBinding.createDialog(this);
        dialogBinding.closeButton.setOnClickListener(new DialogClickHandler(this, 6));

        binding.etEmail.setText(session.getString("email"));
        binding.etPhone.setText(session.getString("phone"));
        // The stored PROFILE value is a path relative to ApiConfig.baseUrl; when it is empty, the
        // image view keeps whatever the layout gives it.
        if (!session.getString("PROFILE").isEmpty()) {
            Glide.with(this).load(ApiConfig.baseUrl + session.getString("PROFILE")).placeholder(R.drawable.ic_user).into(binding.image);
        }
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pickImage).setOnClickListener(new ClickHandler(this, 5));
        findViewById(R.id.update).setOnClickListener(new ActivityClickHandler(this, 8));
        findViewById(R.id.changePassword).setOnClickListener(new ClickListener(this, 7));
    }

    /** The server's answer to an update, in the result dialog. */
    public void showMessage(String message) {
        dialogBinding.messageText.setText(message);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a returned content Uri is handled; a cancelled pick changes
        // nothing.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The upload sends a file, so the picked image is copied into the cache
        File file = new File(getCacheDir(), "profile_image");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns no more bytes; the fixed file name means
            // each pick overwrites the last one.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // After a failed copy, the earlier selectedImage and imagePath stay as they were.
            NetworkUtils.showToast(this, e.getMessage());
            return;
        }
        // Both are assigned only after the copy completes.
        selectedImage = data.getData();
        imagePath = file.getPath();
        // decodeFile returns null for a file it cannot decode, which leaves the view empty.
        binding.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
