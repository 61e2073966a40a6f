/*
 * Dispatches a click to one of several actions chosen by the integer kind given at construction.
 * Each branch casts target to the type its kind expects, so a mismatched pair fails with
 * ClassCastException only when clicked. Some branches finish at once by dismissing dialogs, going
 * back, swapping fragments or toggling password visibility. The bonus claim and the password reset
 * show a progress dialog and enqueue an asynchronous call, and the owning screen is handed to that
 * call's callback. The offer-wall notice builds a dialog and passes the same SessionManager to
 * NoticeClickHandler for its close button. Kinds above 14 or below 0 reach the final branch.
 */
package app.ui.handlers

import adapters.HomeAdapter
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.app.cashoutapp.R
import com.app.cashoutapp.Responsemodel.BannerItem
import com.app.cashoutapp.ui.activity.ClaimBonus
import com.app.cashoutapp.ui.activity.CompleteOfferActivity
import com.app.cashoutapp.ui.activity.MathQuiz
import com.app.cashoutapp.ui.activity.ProfileActivity
import com.app.cashoutapp.ui.activity.WithdrawActivity
import com.app.cashoutapp.ui.activity.YTVideoActivity
import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity
import app.callback.OtpResetCallback
import app.callback.OtpSuccessCallback
import app.callback.ClaimBonusCallback
import app.home.DashboardFragment
import app.home.HomeFragment
import app.home.MainFragment
import app.home.ShareFragment
import app.home.VideoFragment
import api.ApiClient
import api.ApiService
import textfield.PasswordFieldHolder
import utils.NetworkUtils
import utils.SessionManager

/** Click listener that runs the action selected by [kind] on [target]. */
class DialogClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewHolder = target as OfferAdapter.ViewHolder
                val offerListAdapter = viewHolder.adapter
                val prefs = SessionManager(offerListAdapter.context)
                // The "offerwall_alert" counter reads 0 when unset. Only values above 1 skip the
                // notice and call dismissNotice, so 0 and 1 both still show the dialog, and this
                // branch reads the counter without changing it.
                val showed = prefs.pref.getInt(
                    "offerwall_alert", 0
                )
                if (showed > 1) {
                    viewHolder.dismissNotice()
                } else {
                    // The dialog is stored on the holder so the close handler can reach it. It is
                    // shown before its views are looked up and filled.
                    viewHolder.dialog = NetworkUtils.createDialog(offerListAdapter.context)
                    viewHolder.dialog!!.show()
                    val txt = viewHolder.dialog!!.findViewById<TextView>(R.id.txt)
                    val congrts = viewHolder.dialog!!.findViewById<TextView>(R.id.congrts)
                    congrts.text = "Notification"
                    congrts.visibility = View.VISIBLE
                    val notice =
                        "All Rewards on the following screen are sponsered by our advertising parteners no rewards is granted for installing applications"
                    txt.text = notice
                    val closeButton = viewHolder.dialog!!.findViewById<Button>(R.id.close)
                    closeButton.text = "I UNDERSTAND"
                    // Closing goes through NoticeClickHandler kind 0 with the same holder and
                    // session, and that handler decides what happens after "I UNDERSTAND".
                    closeButton.setOnClickListener(
                        NoticeClickHandler(
                            0,
                            viewHolder,
                            prefs
                        )
                    )
                }
            }

            1 -> {
                val viewHolder = target as HomeAdapter.ViewHolder
                viewHolder.adapter.listener.onItemClick(
                    viewHolder.adapterPosition,
                    v
                )
            }
            2 -> {
                val claimBonus = target as ClaimBonus
                // The typed code and the session user id are the only request fields that vary.
                // All the other fields are fixed empty strings and numbers.
                val code = claimBonus.binding.editText.text
                    .toString()
                claimBonus.progressDialog.show()
                val apiService =
                    ApiClient.getClient(claimBonus.context).create(ApiService::class.java)
                val call =
                    apiService.claimBonus(
                        NetworkUtils.buildRequest(
                            code,
                            "", "", "",
                            "", 20, 0,
                            claimBonus.session.userId, 0
                        )
                    )
                // The progress dialog is already showing when the call is queued, and
                // ClaimBonusCallback receives the activity so it can act on the response.
                call.enqueue(ClaimBonusCallback(claimBonus))
            }
            3 -> {
                val activity = target as CompleteOfferActivity
                activity.onBackPressed()
            }
            4 -> {
                val activity = target as MathQuiz
                activity.onBackPressed()
            }
            5 -> {
                val resetCallback = target as OtpResetCallback
                val otpVerification = resetCallback.verification
                // Both fields must be non-empty after trimming and then equal after trimming. An
                // empty field shows fill_required_detail, a mismatch shows password_not_match, and
                // neither case sends a request. For example, "abc " and "abc" match because both
                // sides are trimmed.
                if (!TextUtils.isEmpty(
                        otpVerification.binding.password.text.toString().trim()
                    ) && !TextUtils.isEmpty(
                        otpVerification.binding.confirmPassword.text.toString()
                            .trim()
                    )
                ) {
                    if (otpVerification.binding.password.text
                            .toString()
                            .trim() == otpVerification.binding.confirmPassword.text
                            .toString()
                            .trim()
                    ) {
                        val password =
                            otpVerification.binding.password.text
                                .toString()
                                .trim()
                        otpVerification.progressDialog.show()
                        // The reset request carries the verification token, the trimmed password
                        // and the trimmed PIN from the OTP input cast to PinEntryEditText.
                        // OtpSuccessCallback handles the reply.
                        ApiClient.getClient(otpVerification).create(ApiService::class.java)
                            .resetPassword(
                                otpVerification.token,
                                password,
                                (otpVerification.binding.otpInput as PinEntryEditText).text
                                    .toString()
                                    .trim()
                            )
                            .enqueue(OtpSuccessCallback(otpVerification))
                    } else {
                        otpVerification.showMessage(otpVerification.getString(R.string.password_not_match))
                    }
                } else {
                    otpVerification.showMessage(otpVerification.getString(R.string.fill_required_detail))
                }
            }
            6 -> (target as ProfileActivity).dialog.dismiss()
            7 -> (target as WithdrawActivity).messageDialog.dismiss()
            8 -> (target as YTVideoActivity).dialog.dismiss()
            9 -> {
                val mainFragment = target as MainFragment
                val fragment = DashboardFragment()
                val fragmentManager = mainFragment.fragmentManager!!
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Unlike kind 12, this replacement is added to the back stack, so Back returns
                // from the dashboard to the main fragment.
                fragmentTransaction.replace(
                    R.id.container,
                    fragment
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
            10 -> {
                val fragment = target as ShareFragment
                fragment.startActivity(
                    Intent(
                        fragment.appContext,
                        ClaimBonus::class.java
                    )
                )
            }
            11 -> {
                val homeFragment = target as HomeFragment
                homeFragment.checkInstall = true
                // The URL comes from the entry at selectedIndex cast to BannerItem, so an entry of
                // another type throws ClassCastException before the browser starts. checkInstall
                // has already been set to true by then.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse((homeFragment.offers.get(homeFragment.selectedIndex) as BannerItem).url)
                )
                homeFragment.startActivity(browserIntent)
            }
            12 -> {
                val videoFragment = target as VideoFragment
                val mainFragment = MainFragment()
                val fragmentManager = videoFragment.fragmentManager!!
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Puts a fresh MainFragment into the container without using the back stack.
                fragmentTransaction.replace(
                    R.id.container,
                    mainFragment
                )
                fragmentTransaction.commit()
            }
            13 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            14 -> {
                val holder = target as PasswordFieldHolder
                if (holder.passwordField != null) {
                    // The caret position is saved before the switch and put back afterwards, so
                    // the cursor stays where it was. A negative value means there is no selection
                    // and is not restored.
                    val selectionEnd = holder.passwordField!!.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text. Any other state, including none, switches to masking.
                    if (holder.passwordField != null && holder.passwordField!!.transformationMethod is PasswordTransformationMethod) {
                        holder.passwordField!!.transformationMethod = null
                    } else {
                        holder.passwordField!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        holder.passwordField!!.setSelection(selectionEnd)
                    }
                    holder.refresh()
                }
            }
            else -> {
                val activity = target as CPXWebViewActivity
                // When the starting intent has a "url" extra and b is non-null, that URL is loaded
                // into b again. Otherwise the click does nothing.
                val url = activity.intent.getStringExtra("url")
                if (url != null) {
                    activity.b?.also { webView ->
                        webView.loadUrl(url)
                    }
                }
            }
        }
    }
}
