/*
 * Dispatches a view click to a branch picked by the integer kind fixed at construction, casting
 * the stored target to the type that branch needs. Kinds 0 to 2 hand the clicked row's adapter
 * position to the owning adapter's click listener. Most other kinds act directly on an activity or
 * fragment: closing it or a dialog, opening an image picker, paging an intro, resetting a scratch
 * card, selecting a tab or copying a code. The OTP and profile branches validate input, show a
 * progress dialog, then queue an ApiService request whose callback receives the activity. Kinds 13
 * to 15 and every other value pass the view to a static method on the target's own class.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.ui.activity.ClaimBonus;
import com.app.cashoutapp.ui.activity.CompleteOfferActivity;
import com.app.cashoutapp.ui.activity.FrontLogin;
import com.app.cashoutapp.ui.activity.IntroActivity;
import com.app.cashoutapp.ui.activity.OtpVerification;
import com.app.cashoutapp.ui.activity.ProfileActivity;
import com.app.cashoutapp.ui.activity.ScratchActivity;
import com.app.cashoutapp.ui.activity.WeburlActivity;
import com.google.android.material.tabs.TabLayout;

import api.ApiClient;
import api.ApiService;
import app.callback.OtpResetCallback;
import app.callback.ProfileCallback;
import app.home.MainFragment;
import app.home.ShareFragment;
import utils.NetworkUtils;

import retrofit2.Call;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 */
public final class ActivityClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Each branch casts target to its own type, so a handler built with a mismatched target
        // and kind throws ClassCastException on the first click, not when it is constructed.
        switch (this.kind) {
            case 0:
                final ItemListAdapter.ItemViewHolder holder = (ItemListAdapter.ItemViewHolder) target;
                // The adapter position is read at click time, so it reflects the row's current
                // place in the list; clickListener must already be assigned, or the call throws
                // NullPointerException.
                holder.getOuterAdapter().clickListener.onItemClick(holder.getAdapterPosition(), v);
                break;
            case 1:
                final TaskListAdapter.TaskViewHolder taskHolder = (TaskListAdapter.TaskViewHolder) target;
                // Same forwarding as kind 0, for the task list's holder.
                taskHolder.getOuterAdapter().clickListener.onItemClick(taskHolder.getAdapterPosition(), v);
                break;
            case 2:
                final OfferAdapter.OfferFooterViewHolder footerHolder = (OfferAdapter.OfferFooterViewHolder) target;
                footerHolder.getOuterAdapter().clickListener.onItemClick(footerHolder.getAdapterPosition(), v);
                break;
            case 3:
                ((ClaimBonus) target).dialog.dismiss();
                break;
            case 4:
                final CompleteOfferActivity offerActivity = (CompleteOfferActivity) target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    offerActivity.startActivityForResult(new Intent(MediaStore.ACTION_PICK_IMAGES), 0);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    offerActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
                }
                break;
            // finishAffinity closes this activity and every activity below it in the same task, so
            // this click leaves the task rather than returning to an earlier screen.
            case 5:
                ((FrontLogin) target).finishAffinity();
                break;
            case 6:
                final IntroActivity intro = (IntroActivity) target;
                int i = intro.viewPager.getCurrentItem();
                // With three slides, index 0 or 1 advances one page and keeps the next button
                // showing, while index 2 is the last, so the get-started view is shown instead. An
                // empty slide list makes the last index -1, and neither branch runs.
                if (i < intro.slides.size() - 1) {
                    intro.nextLayout.setVisibility(View.VISIBLE);
                    intro.getStartedLayout.setVisibility(View.GONE);
                    intro.viewPager.setCurrentItem(i + 1);
                } else if (i == intro.slides.size() - 1) {
                    intro.showGetStarted();
                }
                break;
            case 7:
                final OtpVerification verification = (OtpVerification) target;
                // The network check comes first, so an offline tap reports no connection without
                // looking at the input.
                if (NetworkUtils.isNetworkAvailable(verification)) {
                    // The code must be exactly six characters after trimming: " 123456 " passes,
                    // while "12345" or "1234567" shows the invalid-OTP message and sends nothing.
                    if (verification.binding.otpInput
                            .getText()
                            .toString()
                            .trim()
                            .length() == 6) {
                        String otp = verification.binding.otpInput.getText().toString().trim();
                        // The dialog is shown before the request is queued; the response arrives
                        // in OtpResetCallback, which is given the activity.
                        verification.progressDialog.show();
                        ApiClient.getClient(verification).create(ApiService.class)
                                .verifyOtp(otp, verification.email)
                                .enqueue(new OtpResetCallback(verification));
                    } else {
                        verification.showMessage(verification.getString(R.string.invalid_otp));
                    }
                } else {
                    verification.showMessage(verification.getString(R.string.no_internet_connection));
                }
                break;
            case 8:
                final ProfileActivity profile = (ProfileActivity) target;
                // Checks run in order and stop at the first failure: the trimmed email must match
                // emailPattern in full, then the phone must be non-blank, then it must be at least
                // nine characters after trimming.
                if (!profile.binding.etEmail.getText().toString().trim().matches(profile.emailPattern)) {
                    Toast.makeText(profile.context, profile.getString(R.string.error_invalid_email), Toast.LENGTH_SHORT).show();
                } else if (profile.binding.etPhone.getText().toString().isEmpty() || profile.binding.etPhone.getText()
                        .toString()
                        .trim()
                        .equals("")) {
                    Toast.makeText(profile.context, profile.getString(R.string.enter_phone), Toast.LENGTH_SHORT).show();
                } else if (profile.binding.etPhone.getText().toString().trim().length() < 9) {
                    // For example "12345678" fails here with an inline error and a toast, while
                    // "123456789" goes on to the request.
                    profile.binding.etPhone.setError(profile.getString(R.string.enter_phone));
                    Toast.makeText(profile.context, profile.getString(R.string.enter_phone), Toast.LENGTH_SHORT).show();
                } else {
                    String email = profile.binding.etEmail.getText().toString().trim();
                    // The phone is sent as typed, without trimming, unlike the email; only the
                    // checks above used the trimmed value.
                    String phone = profile.binding.etPhone.getText().toString();
                    profile.progressDialog.show();
                    final Call<ApiResponse> call;
                    // Without a chosen image only the text fields go to updateProfile; with one,
                    // the file at imagePath is sent as a multipart part named image alongside the
                    // same fields. uploadWithImage records which of the two requests was sent.
                    if (profile.selectedImage == null) {
                        // requireNonNull turns a null client into an immediate
                        // NullPointerException here, before any request is built.
                        call = Objects.requireNonNull(ApiClient.getClient(profile.context)).create(ApiService.class)
                                .updateProfile(NetworkUtils.profileParams(email, phone));
                        profile.uploadWithImage = false;

                    } else {
                        File file = new File(profile.imagePath);
                        MediaType mediaType = MediaType.parse("image/*");
                        RequestBody requestFile = RequestBody.create(mediaType, file);
                        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                        call = Objects.requireNonNull(ApiClient.getClient(profile.context)).create(ApiService.class)
                                .updateProfileWithImage(image, NetworkUtils.profileParams(email, phone));
                        profile.uploadWithImage = true;
                    }
                    call.enqueue(new ProfileCallback(profile, email, phone));
                }
                break;
            case 9:
                final ScratchActivity scratchActivity = (ScratchActivity) target;
                // A new card is offered only when scratchView.isRevealed() returns true. Otherwise
                // the user is told to reveal the current card first.
                if (scratchActivity.binding.scratchView.isRevealed()) {
                    // Swaps the static cover out for the live scratch surface so the re-masked
                    // card is what the user sees next.
                    scratchActivity.binding.cardCover.setVisibility(View.GONE);
                    scratchActivity.binding.scratchView.setVisibility(View.VISIBLE);
                    // Covers the card again; the fresh cover appears on the next frame.
                    scratchActivity.binding.scratchView.mask();
                } else {
                    Toast.makeText(scratchActivity.context, R.string.please_reveal_existing_card, Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                ((WeburlActivity) target).onBackPressed();
                break;
            case 11:
                TabLayout tabLayout = ((MainFragment) target).tabLayout;
                // Tab 0 is selected and the indicator updated; getTabAt returns null when the
                // layout has no tabs.
                tabLayout.selectTab(tabLayout.getTabAt(0), true);
                break;
            case 12:
                final ShareFragment shareFragment = (ShareFragment) target;
                shareFragment.clickEffect.play();
                // getActivity supplies the clipboard service, so this branch needs the fragment to
                // be attached; the clip carries the label link and the code text exactly as shown.
                ClipboardManager clipboard = (ClipboardManager)
                        shareFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link", shareFragment.binding.codeText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(shareFragment.getActivity(), "Code copied to clipboard!", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                // Any kind above 15 lands in the default branch, so its target must be of the
                // class cast there.
                com.applovin.impl.a.a.a_2.e((com.applovin.impl.a.a.a_2) target, v);
                break;
            case 14:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) target, v);
                break;
            case 15:
                com.applovin.impl.adview.activity.b.a_2.f((com.applovin.impl.adview.activity.b.a_2) target, v);
                break;
            default:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, v);
                break;
        }
    }

    /**
     * Set once in the constructor; it fixes which onClick branch runs for every click.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside onClick, so nothing checks at construction that it
     * matches kind.
     */
    public final Object target;

    /**
     * onClick reads only these two fields and the clicked view, so one instance can serve several
     * views.
     */
    public ActivityClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
