/*
 * Shows one offer from the Intent extras and lets the user open its link, pick a screenshot and
 * submit it. A picked image is copied in onActivityResult to a cache file held in screenshot, and
 * submit refuses to run until that field is set. The upload is a multipart request with the offer
 * id and the user id. A reply with code 201 stores the new wallet balance and sets
 * HotOfferActivity.pendingRemoval. Every reply ends in the result dialog, and dismissing that
 * dialog finishes the activity.
 */
package com.app.cashoutapp.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import api.ApiClient;
import api.ApiConfig;
import api.ApiService;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.DialogClickHandler;
import app.ui.handlers.ViewClickHandler;
import databinding.ResultDialogBinding;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.NetworkUtils;
import utils.SessionManager;

/** One hot offer: open it, upload a screenshot as proof and submit it for the coins. */
public class CompleteOfferActivity extends AppCompatActivity {
    public SessionManager session;
    public AlertDialog loadingDialog, resultDialog;
    public ResultDialogBinding resultBinding;
    public ImageView screenshotView;
    /**
     * Null until a pick has been copied; submit checks it before building the upload.
     */
    public File screenshot;
    /**
     * Offer id from the "id" extra, sent in the first slot of the submit request.
     */
    public String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_offer);
        session = new SessionManager(this);
        loadingDialog = NetworkUtils.createLoadingDialog(this);
        resultBinding = ResultDialogBinding.inflate(getLayoutInflater());
        resultDialog = resultBinding.createDialog(this);
        // Every way out of the result dialog, including the close button wired below, finishes the
        // activity, so the answer is the last thing shown on this screen.
        resultDialog.setOnDismissListener(d -> finish());
        resultBinding.closeButton.setOnClickListener(v -> resultDialog.dismiss());

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String url = intent.getStringExtra("url");
        ((TextView) findViewById(R.id.offerTitle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.offerCoin)).setText(getString(R.string.offer_coins, intent.getStringExtra("coin")));
        ((TextView) findViewById(R.id.offerDescription)).setText(intent.getStringExtra("description"));
        // The "image" extra is a path relative to ApiConfig.imageBaseUrl; ic_user is shown while
        // it loads.
        Glide.with(this).load(ApiConfig.imageBaseUrl + intent.getStringExtra("image"))
                .placeholder(R.drawable.ic_user).into(findViewById(R.id.offerImage));
        screenshotView = findViewById(R.id.screenshot);

        findViewById(R.id.back).setOnClickListener(new DialogClickHandler(this, 3));
        findViewById(R.id.openOffer).setOnClickListener(v -> NetworkUtils.openUrl(this, url));
        findViewById(R.id.uploadScreenshot).setOnClickListener(new ClickHandler(this, 2));
        screenshotView.setOnClickListener(new ViewClickHandler(this, 3));
        findViewById(R.id.submitOffer).setOnClickListener(v -> submit());
    }

    /** Opens the photo picker; the picked image comes back to onActivityResult with code 0. */
    public void requestPhotos() {
        // Calls the shared handler's onClick directly with a null view instead of waiting for a
        // real click.
        new ActivityClickHandler(this, 4).onClick(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 that carries a content Uri is handled; a cancelled
        // pick or any other request leaves screenshot as it was.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A fixed name in the cache directory means each new pick replaces the previous copy.
        File file = new File(getCacheDir(), "offer_screenshot.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // Without REPLACE_EXISTING, Files.copy would throw once the file is already there from
            // an earlier pick.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            // A failed copy shows the exception message, with String.valueOf turning a null
            // message into "null", and returns before screenshot is assigned.
            NetworkUtils.showToast(this, String.valueOf(e.getMessage()));
            return;
        }
        // Assigned only after the copy finishes without an exception.
        screenshot = file;
        screenshotView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    void submit() {
        if (screenshot == null) {
            NetworkUtils.showToast(this, getString(R.string.screenshot_needed));
            return;
        }
        loadingDialog.show();
        // The part is named "image", carries the cached file's name, offer_screenshot.jpg, and has
        // a generic image media type.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", screenshot.getName(), RequestBody.create(MediaType.parse("image/*"), screenshot));
        // buildRequest takes the offer id in its first slot and the user id in its eighth; every
        // other slot is empty or zero.
        ApiClient.getClient(this).create(ApiService.class)
                .submitOffer(image, NetworkUtils.buildRequest(id, "", "", "", "", 0, 0, session.getUserId(), 0))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        loadingDialog.dismiss();
                        // Only an HTTP success whose body code is 201 counts as done; any other
                        // code shows the server's message as a failure.
                        boolean ok = response.isSuccessful() && response.body().getCode() == 201;
                        if (ok) {
                            session.saveValue(response.body().getBalance(), "wallet");
                            HotOfferActivity.pendingRemoval = true;
                        }
                        // A missing body falls back to the server_error text.
                        resultBinding.show(resultDialog, ok, response.body() == null ? getString(R.string.server_error) : response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        // A network failure only shows a toast and leaves the screen open, so the
                        // user can submit again.
                        NetworkUtils.showToast(CompleteOfferActivity.this, String.valueOf(t.getMessage()));
                    }
                });
    }
}
