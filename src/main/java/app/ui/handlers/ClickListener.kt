/*
 * Routes clicks from many screens, dialogs and ad views through one View.OnClickListener, where
 * the integer action picks a branch in onClick. Each branch casts target to the single type that
 * branch expects, so the pair given at construction must match; a mismatched target throws
 * ClassCastException at click time, not when the listener is built. Most branches only dismiss a
 * dialog or go back. The login, quiz, password-change and share branches read view fields from the
 * target, check them, then call back into it or start an intent.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.app.cashoutapp.R
import com.app.cashoutapp.ui.activity.AboutusActivity
import com.app.cashoutapp.ui.activity.FrontLogin
import com.app.cashoutapp.ui.activity.FrontSignup
import com.app.cashoutapp.ui.activity.LanguageActivity
import com.app.cashoutapp.ui.activity.MathQuiz
import com.app.cashoutapp.ui.activity.ProfileActivity
import com.app.cashoutapp.ui.activity.ScratchActivity
import com.app.cashoutapp.ui.activity.SpinActivity
import com.app.cashoutapp.ui.activity.Splash
import com.app.cashoutapp.ui.activity.WithdrawActivity
import com.app.cashoutapp.ui.activity.YTVideoActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity

import app.callback.OtpResetCallback
import app.callback.ResponseCallback

import app.home.DashboardFragment
import app.home.ExitDialog
import app.home.HomeFragment
import app.home.MainFragment
import app.home.HomeItemsFragment
import app.home.ShareFragment

import api.ApiClient
import api.ApiService

import com.google.gson.JsonObject

import utils.AppConfig
import utils.NetworkUtils

/**
 * Click listener shared by many screens; [action] selects what a click on [target] does.
 */
class ClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action codes 0 through 20 each have their own branch; any other value, negative ones
        // included, reaches the else branch.
        when (action) {
            0 -> {
                val vh = target as ItemsAdapter.ItemHolder
                // The holder reaches its adapter's listener through outer and forwards its adapter
                // position, read at click time, together with the clicked view.
                vh.outer.clickListener.onItemClick(vh.adapterPosition, v)
            }

            1 -> {
                val activity = target as AboutusActivity
                activity.onBackPressed()
            }

            2 -> {
                val activity = target as FrontLogin
                val imm = activity.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the clicked button's window token, so this does not
                // depend on which field had focus.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // The offline toast only warns: the field checks and the sign-in call below still
                // run.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    NetworkUtils.showToast(activity.context, activity.getString(R.string.no_internet_connection))
                }
                // valid starts true and each failed check clears it and sets an error on its
                // layout, so email and password errors can both show after one click.
                var valid = true
                if (TextUtils.isEmpty(activity.emailField.text.toString().trim { it <= ' ' })) {
                    activity.binding.emailLayout.error = activity.getString(R.string.error_invalid_email)
                    valid = false
                } else if (!activity.emailField.text.toString().trim { it <= ' ' }.matches(activity.emailPattern.toRegex())) {
                    activity.binding.emailLayout.error = activity.getString(R.string.error_invalid_email)
                    valid = false
                }
                if (TextUtils.isEmpty(activity.passwordField.text.toString().trim { it <= ' ' })) {
                    activity.binding.passwordLayout.error = activity.getString(R.string.enter_pass)
                    valid = false
                }
                if (valid) {
                    activity.signIn(activity.emailField.text.toString().trim { it <= ' ' }, activity.passwordField.text.toString().trim { it <= ' ' })
                }
            }

            3 -> {
                val activity = target as FrontSignup
                // The login screen opens with the exit/enter animation pair; this branch does not
                // finish the signup activity, so it stays on the back stack.
                activity.startActivity(Intent(activity.context, FrontLogin::class.java))
                activity.overridePendingTransition(R.anim.exit, R.anim.enter)
            }

            4 -> {
                val activity = target as LanguageActivity
                activity.onBackPressed()
            }

            5 -> {
                val activity = target as MathQuiz
                // Both the empty check and the comparison below use the trimmed text.
                if (activity.binding.answerInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(activity.context, activity.getString(R.string.enter_answer), Toast.LENGTH_SHORT).show()
                } else if (activity.answer == activity.binding.answerInput.text.toString().trim { it <= ' ' }.toInt()) {
                    activity.solved = true
                    activity.lockAnswer()
                    Toast.makeText(activity, activity.getString(R.string.right_answer), Toast.LENGTH_SHORT).show()
                    activity.binding.submitButton.isEnabled = false
                    // A right answer sets solved, locks the input and disables submit, dimmed to
                    // 0.1 alpha, so it cannot be sent again; a wrong answer locks, then asks
                    // newQuestion and leaves submit enabled.
                    activity.binding.submitButton.alpha = 0.1f
                } else {
                    activity.lockAnswer()
                    Toast.makeText(activity, activity.getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show()
                    activity.newQuestion()
                }
            }

            6 -> (target as OtpResetCallback).verification.passwordDialog.dismiss()

            7 -> {
                val activity = target as ProfileActivity
                when {
                    // The when stops at the first empty field, so only one error shows per click;
                    // these checks use untrimmed text, so a field of spaces passes them.
                    activity.binding.oldPassword.text.toString().isEmpty() -> activity.binding.oldPassword.error = activity.getString(R.string.fill_required_detail)
                    activity.binding.newPassword.text.toString().isEmpty() -> activity.binding.newPassword.error = activity.getString(R.string.fill_required_detail)
                    activity.binding.confirmPassword.text.toString().isEmpty() -> activity.binding.confirmPassword.error = activity.getString(R.string.fill_required_detail)
                    // Both passwords are compared trimmed, as they are sent.
                    activity.binding.confirmPassword.text.toString().trim { it <= ' ' } == activity.binding.newPassword.text.toString().trim { it <= ' ' } -> {
                        val oldpass = activity.binding.oldPassword.text.toString().trim { it <= ' ' }
                        val newpass = activity.binding.newPassword.text.toString().trim { it <= ' ' }
                        // The dialog is not hidden in this branch; the request runs asynchronously
                        // through enqueue, and ResponseCallback receives the activity.
                        activity.progressDialog.show()
                        val apiService = ApiClient.getClient(activity.context).create(ApiService::class.java)
                        val body = JsonObject()
                        body.addProperty("oldp", oldpass)
                        body.addProperty("newp", newpass)
                        // The body, for example {"oldp":"a","newp":"b"}, is serialized to a string
                        // and passed through NetworkUtils.sign before the call is built.
                        val call = apiService.changePassword(NetworkUtils.sign(body.toString()))
                        call.enqueue(ResponseCallback(activity))
                    }
                    else -> NetworkUtils.showToast(activity.context, activity.getString(R.string.password_not_match))
                }
            }

            8 -> (target as ScratchActivity).resultDialog.dismiss()

            9 -> {
                val activity = target as SpinActivity
                activity.onBackPressed()
            }

            10 -> (target as Splash).dialog.dismiss()

            11 -> {
                val activity = target as WithdrawActivity
                activity.onBackPressed()
            }

            12 -> {
                val activity = target as YTVideoActivity
                activity.onBackPressed()
            }

            13 -> {
                val fragment = target as DashboardFragment
                val mainFragment = MainFragment()
                // fragmentManager!! throws if the fragment is not attached; replace puts a new
                // MainFragment in R.id.container without addToBackStack, so Back does not return
                // to the dashboard.
                val fm = fragment.fragmentManager!!
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.replace(R.id.container, mainFragment)
                fragmentTransaction.commit()
            }

            14 -> {
                val fragment = target as MainFragment
                // Tab indexes are zero-based, so index 2 selects the third tab.
                fragment.tabLayout.selectTab(fragment.tabLayout.getTabAt(2), true)
            }

            15 -> (target as HomeItemsFragment).resultDialog!!.dismiss()

            16 -> {
                val fragment = target as ShareFragment
                // The loader is hidden before the chooser opens.
                fragment.loader.hide()
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    Html.fromHtml(AppConfig.shareMessage).toString() + "\nUse my referral code " + fragment.session.getString("referid") + " on signup.\nDownload link: https://play.google.com/store/apps/details?id=" + fragment.activity!!.packageName
                )
                // The type is plain text, which is why the HTML message was converted to a plain
                // string above.
                share.type = "text/plain"
                fragment.startActivity(Intent.createChooser(share, "Share"))
            }

            17 -> {
                val dialog = target as ExitDialog
                dialog.dismiss()
                val start = Intent(Intent.ACTION_MAIN)
                start.addCategory(Intent.CATEGORY_HOME)
                // The dialog is dismissed first, then a HOME intent with NEW_TASK brings the
                // launcher to the front; no activity of the app is finished here.
                start.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                dialog.startActivity(start)
            }

            18 -> (target as HomeFragment).messageDialog.dismiss()

            19 -> com.applovin.impl.mediation.debugger.ui.a.e_2.a(target as com.applovin.impl.mediation.debugger.ui.a.e_2, v)

            20 -> MaxNativeAdView.b(target as MaxNativeAd, v)

            else -> {
                // Saves a screenshot of the page view to a private file and passes its name on;
                // without a bitmap the file name is left out.
                val activity = target as CPXWebViewActivity
                // If either field is null, the click ends with nothing saved and nothing passed
                // on.
                val root = activity.b ?: return
                val shareData = activity.h ?: return
                // The bitmap takes the root's current width and height; a root with zero width or
                // height makes createBitmap throw IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                bitmap?.let {
                    // MODE_PRIVATE overwrites any earlier file of the same name, so each click
                    // replaces the previous screenshot.
                    val out = activity.openFileOutput("screenshot_help.png", Context.MODE_PRIVATE)
                    // Quality 100 has no effect for PNG, which is lossless; the stream is closed
                    // and the bitmap recycled before the file name is handed on.
                    it.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.close()
                    it.recycle()
                    CPXWebViewActivity.a_2.a(activity, shareData, "screenshot_help.png")
                }
                if (bitmap == null) {
                    CPXWebViewActivity.a_2.a(activity, shareData, null)
                }
            }
        }
    }
}
