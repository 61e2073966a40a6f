/*
 * Dispatches one click to one of many screen actions, chosen by the integer kind fixed at
 * construction, so a single listener class serves adapters, activities, fragments, dialogs and
 * field holders. Every branch casts target to the one type its kind expects, so pairing a kind
 * with a target of another type throws ClassCastException when the click arrives, not when the
 * listener is built. Some branches act at once by dismissing a dialog, starting an activity or
 * swapping a fragment. Others hand off to a permission check whose listener finishes the work
 * later. Any kind outside 0 to 16 falls to the last branch.
 */
package app.ui.handlers

import adapters.HomeAdapter
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.view.View
import app.callback.PickImagePermissionListener
import app.callback.StoragePermissionListener
import app.home.ExitDialog
import app.home.HomeFragment
import app.home.MainFragment
import app.home.OfferDetailDialog
import app.home.ShareFragment
import com.app.cashoutapp.R
import com.app.cashoutapp.ui.activity.CompleteOfferActivity
import com.app.cashoutapp.ui.activity.FrontLogin
import com.app.cashoutapp.ui.activity.IntroActivity
import com.app.cashoutapp.ui.activity.OtpVerification
import com.app.cashoutapp.ui.activity.ProfileActivity
import com.app.cashoutapp.ui.activity.ScratchActivity
import com.app.cashoutapp.ui.activity.WeburlActivity
import com.app.cashoutapp.ui.activity.WithdrawActivity
import com.karumi.dexter.Dexter
import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity
import holders.ItemHolder
import textfield.FieldHolder
import utils.AppConfig

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewHolder = target as HomeAdapter.ViewHolder
                // Uses the holder's current adapter position rather than one captured at bind
                // time, so a row that has moved reports where it is now.
                viewHolder.adapter.listener.onItemClick(
                    viewHolder.adapterPosition,
                    v
                )
            }
            1 -> {
                (target as ItemHolder).itemView.performClick()
            }

            2 -> {
                val activity = target as CompleteOfferActivity
                // From API 30 the activity's own photo request runs directly. Older releases first
                // go through a Dexter runtime check, and StoragePermissionListener decides what
                // happens after the user answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.requestPhotos()
                } else {
                    Dexter.withContext(activity)
                        .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(StoragePermissionListener(activity)).check()
                }
            }
            3 -> {
                val activity = target as IntroActivity
                activity.startActivity(
                    Intent(
                        activity,
                        FrontLogin::class.java
                    )
                )
            }
            4 -> (target as OtpVerification).dialog.dismiss()
            5 -> {
                val activity = target as ProfileActivity
                // From API 33 the system photo picker opens without any storage permission, and
                // its result returns to the activity with request code 0. Below 33,
                // READ_EXTERNAL_STORAGE is checked first and PickImagePermissionListener continues
                // the pick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    activity.startActivityForResult(intent, 0)
                } else {
                    Dexter.withContext(activity)
                        .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(PickImagePermissionListener(activity))
                        .check()
                }
            }
            6 -> {
                val activity = target as ScratchActivity
                activity.onBackPressed()
            }
            7 -> (target as WeburlActivity).dialog.dismiss()
            8 -> (target as WithdrawActivity).dialog.dismiss()
            9 -> {
                val fragment = target as MainFragment
                // Selects the tab at index 1, and passing true also moves the tab indicator.
                // getTabAt returns null if the layout has fewer than two tabs.
                fragment.tabLayout.selectTab(
                    fragment.tabLayout.getTabAt(1),
                    true
                )
            }

            10 -> (target as OfferDetailDialog).detailDialog.dismiss()
            11 -> {
                val fragment = target as ShareFragment
                // The loader is hidden before the chooser opens so it does not stay on screen
                // behind it.
                fragment.loader.hide()
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                // The configured share message is HTML, and Html.fromHtml followed by toString
                // leaves plain text. The session's referral code and a store link built from the
                // host activity's package name are appended to that text.
                val text = Html.fromHtml(AppConfig.shareMessage).toString()
                val content =
                    text + "\nUse my referral code " +
                            fragment.session.getString("referid") +
                            " on signup.\nDownload link: https://play.google.com/store/apps/details?id=" +
                            fragment.activity!!.packageName
                sendIntent.putExtra(Intent.EXTRA_TEXT, content)
                sendIntent.type = "text/plain"
                fragment.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share"
                    )
                )
            }
            12 -> {
                val dialog = target as ExitDialog
                // The "exit" flag is stored before the store is opened, so it is saved whichever
                // intent succeeds.
                dialog.session.setBoolean("exit", true)
                // The market: scheme targets the store app. When nothing handles it,
                // ActivityNotFoundException falls through to the web store URL, and an exception
                // from that second startActivity is not caught here.
                try {
                    dialog.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.app.cashoutapp")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    dialog.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + "com.app.cashoutapp")
                        )
                    )
                }
            }
            13 -> {
                val homeFragment = target as HomeFragment
                val mainFragment = MainFragment()
                val fragmentManager = homeFragment.fragmentManager!!
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Puts a new MainFragment into R.id.container without adding to the back stack, so
                // Back does not return to the home fragment.
                fragmentTransaction.replace(R.id.container, mainFragment)
                fragmentTransaction.commit()
            }
            14 -> com.applovin.impl.mediation.debugger.ui.a.e_2.b(
                target as com.applovin.impl.mediation.debugger.ui.a.e_2,
                v
            )
            15 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            16 -> {
                val holder = target as FieldHolder
                // Clears the editable and then calls refresh so the holder redraws for the emptied
                // text. When there is no edit text, the click does nothing.
                if (holder.editText != null) {
                    holder.editText?.text?.clear()
                    holder.refresh()
                }
            }
            else -> {
                val activity = target as CPXWebViewActivity
                val buttonInformation = activity.h
                // When h is null the click is ignored.
                if (buttonInformation != null) {
                    val buttonIntent =
                        Intent(
                            activity,
                            CPXWebViewActivity::class.java
                        )
                    val linkParams: HashMap<String, String> =
                        buttonInformation.a()
                    // These two entries are written into the map returned by a(), replacing any
                    // same-named keys, and then every entry becomes a query parameter on the fixed
                    // offers URL. For example, {id=5} gives
                    // index.php?id=5&no_close=true&site=settings-webview, in whatever order the
                    // HashMap iterates.
                    linkParams["no_close"] = "true"
                    linkParams["site"] = "settings-webview"
                    val buttonUri =
                        Uri.parse("https://offers.cpx-research.com/index.php")
                    val builder = buttonUri.buildUpon()
                    for (key in linkParams.keys) {
                        builder.appendQueryParameter(
                            key,
                            linkParams[key]
                        )
                    }
                    buttonIntent.putExtra(
                        "url",
                        builder.build().toString()
                    )
                    buttonIntent.putExtra(
                        "config",
                        buttonInformation
                    )
                    // The started activity receives the built URL, the same configuration object
                    // and a flag asking it to show only its close button.
                    buttonIntent.putExtra(
                        "onlyCloseButtonVisible",
                        true
                    )
                    activity.startActivity(buttonIntent)
                }
            }
        }
    }
}
