/*
 * Builds the home screen: it finds five child views by hand and fails with the name of the first
 * one missing, lays out the item grid or list according to AppData.layoutStyle, and fills the
 * slider and item adapter from AppData caches, fetching them from the API when a cache is empty.
 * Taps on items are routed by their type string to fragments or activities, mostly after
 * adManager.showAd(). The daily item uses a RewardAd instead. When its rewarded flag is seen in
 * onResume, claimReward posts to the server and reports the outcome in the shared result dialog.
 * The loading dialog, the session and hostActivity are set in onCreateView, and every later method
 * relies on them.
 */
package app.home

import adapters.HomeAdapter
import adapters.SliderAdapter
import ads.AdManager
import ads.RewardAd
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api.ApiService
import api.ApiClient
import com.app.cashoutapp.R
import com.app.cashoutapp.Responsemodel.ApiResponse
import com.app.cashoutapp.Responsemodel.HomeResponse
import com.app.cashoutapp.ui.activity.HotOfferActivity
import com.app.cashoutapp.ui.activity.MathQuiz
import com.app.cashoutapp.ui.activity.ScratchActivity
import com.app.cashoutapp.ui.activity.SpinActivity
import com.app.cashoutapp.ui.activity.WeburlActivity
import com.app.cashoutapp.ui.activity.WithdrawActivity
import com.app.cashoutapp.util.imageslider.SliderView
import common.AppData
import common.AppState
import utils.NetworkUtils
import utils.SessionManager
import databinding.ResultDialogBinding
import databinding.FragmentHomeNewBinding
import indicator.IndicatorAnimationType
import listeners.OfferClickListener
import offers.OfferConfig
import offers.OfferRequest
import offers.StyleSettings
import offers.WidgetConfig
import offers.WidgetPosition
import offers.WidgetStyle
import offerwall.OfferWall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import transform.SliderAnimations
import java.util.Objects

open class HomeItemsFragment : Fragment(), OfferClickListener {
    /**
     * Stays null until onCreateView has found all five views. Later code dereferences it with !!,
     * so nothing may touch it before that point.
     */
    @JvmField var binding: FragmentHomeNewBinding? = null
    @JvmField var session: SessionManager? = null
    @JvmField var resultDialog: AlertDialog? = null
    @JvmField var loadingDialog: AlertDialog? = null
    @JvmField var dailyAd: RewardAd? = null
    @JvmField var adManager: AdManager? = null
    @JvmField var adapter: HomeAdapter? = null
    /**
     * Set from activity in onCreateView. It supplies the context for API clients and the dialog
     * builder, and it runs the enter/exit transitions after startActivity.
     */
    @JvmField var hostActivity: FragmentActivity? = null
    @JvmField var resultBinding: ResultDialogBinding? = null

    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_home_new, null, false)
        // Id of the view looked up next, named in the error if it is missing
        var missingId = R.id.cvbanner
        // The lookups are nested, and missingId is updated before each one, so the exception at
        // the end names the first view not found. For example, if cvbanner exists but imageSlider
        // does not, missingId holds R.id.imageSlider when the throw runs.
        val cvBanner = ViewBindings.findChildViewById(view, R.id.cvbanner) as CardView?
        if (cvBanner != null) {
            val rootLayout = view as FrameLayout
            missingId = R.id.imageSlider
            val imgSlider = ViewBindings.findChildViewById(view, R.id.imageSlider) as SliderView?
            if (imgSlider != null) {
                missingId = R.id.lytCpx
                val lytCpx = ViewBindings.findChildViewById(view, R.id.lytCpx) as LinearLayout?
                if (lytCpx != null) {
                    missingId = R.id.pb
                    val pb = ViewBindings.findChildViewById(view, R.id.pb) as ProgressBar?
                    if (pb != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                        if (recyclerView != null) {
                            // The root FrameLayout is passed twice, once as the binding root and
                            // once as rootLayout, so both refer to the same inflated view.
                            binding = FragmentHomeNewBinding(
                                rootLayout,
                                cvBanner,
                                rootLayout,
                                imgSlider,
                                lytCpx,
                                pb,
                                recyclerView
                            )

                            // The session and loading dialog must exist before the network calls
                            // and adapter below, because the click handlers, claimReward and
                            // hideLoading all dereference them with !!.
                            session = SessionManager(activity)
                            loadingDialog = NetworkUtils.createLoadingDialog(activity)
                            // Shows the host activity's navigation view whenever this screen is
                            // built. requireActivity throws if the fragment is not attached.
                            requireActivity().findViewById<View>(R.id.navigation).visibility = View.VISIBLE

                            adManager = AdManager(activity)

                            hostActivity = activity

                            // Styles 0, 1, 2, 3 and 6 give a 2-column grid, 4 gives a 3-column
                            // grid and 5 gives a vertical list. Any other value leaves the
                            // RecyclerView without a layout manager.
                            when (AppData.layoutStyle) {
                                0, 1, 2, 3, 6 -> (binding!!.recyclerView as RecyclerView).layoutManager = GridLayoutManager(2)
                                4 -> (binding!!.recyclerView as RecyclerView).layoutManager = GridLayoutManager(3)
                                5 -> (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
                                else -> {
                                }
                            }

                            // The adapter gets the same AppData.homeItems list that onItemClick
                            // indexes by position, so adapter positions and list indices must stay
                            // aligned.
                            val models = AppData.homeItems
                            adapter = HomeAdapter(activity, models)
                            adapter!!.listener = this
                            (binding!!.recyclerView as RecyclerView).adapter = adapter
                            adapter!!.notifyDataSetChanged()

                            // With an empty cache the progress bar stays visible and the request
                            // is handed to HomeItemsCallback together with this fragment. With a
                            // non-empty cache the bar is hidden at once.
                            if (models.size == 0) {
                                ApiClient.getClient(hostActivity).create(ApiService::class.java)
                                    .getHomeItems().enqueue(HomeItemsCallback(this))
                            } else {
                                (binding!!.pb as ProgressBar).visibility = View.GONE
                                adapter!!.notifyDataSetChanged()
                            }

                            // The result dialog is built once here and reused by every
                            // showResultDialog call. This works because claimReward only runs from
                            // onResume or later, after onCreateView.
                            resultBinding = ResultDialogBinding.inflate(layoutInflater)
                            val builder = AlertDialog.Builder(hostActivity)
                            builder.setView(resultBinding!!.root as CardView)
                            resultDialog = builder.create()
                            val window = resultDialog!!.window
                            // Throws NullPointerException if the dialog has no window, before the
                            // background is set.
                            Objects.requireNonNull(window)
                            // The transparent window background lets the CardView's own shape show
                            // as the dialog's outline.
                            window!!.setBackgroundDrawableResource(R.color.transparent)
                            resultDialog!!.window!!.setWindowAnimations(R.style.Dialoganimation)
                            // Taps outside the card do not dismiss the dialog, which leaves the
                            // close button wired up in showResultDialog as the way out.
                            resultDialog!!.setCanceledOnTouchOutside(false)

                            // The widget is set up only when both the offer app id and hash are
                            // non-empty. Any exception during setup is caught and ignored, so the
                            // rest of the screen still loads without it.
                            try {
                                if (AppData.offerAppId.isNotEmpty() && AppData.offerHash.isNotEmpty()) {
                                    val position = WidgetPosition.SideRightNormal
                                    // Masking with 0x00FFFFFF drops the alpha byte before
                                    // formatting as six hex digits. For example, 0xFF112233
                                    // becomes "#112233".
                                    val colorValue = "#%06X".format(
                                        resources.getColor(R.color.colorPrimaryDark) and 0x00FFFFFF
                                    )
                                    val styleSettings = StyleSettings(position, colorValue)
                                    val offerConfig = OfferConfig(
                                        AppData.offerAppId,
                                        session!!.userId,
                                        AppData.offerHash,
                                        styleSettings
                                    )
                                    val request = OfferRequest(offerConfig)
                                    val widgetBuilder = WidgetConfig.Builder()
                                    widgetBuilder.textColor = resources.getColor(R.color.blue)
                                    widgetBuilder.backgroundColor = resources.getColor(R.color.toolbar)
                                    widgetBuilder.accentColor = Color.parseColor("#FFAA00")
                                    widgetBuilder.subtitleColor = Color.parseColor("#838393")
                                    widgetBuilder.hintColor = Color.parseColor("#8E8E93")
                                    widgetBuilder.linkColor = Color.parseColor("#5A7DFE")
                                    widgetBuilder.cornerRadius = 4.0f
                                    widgetBuilder.style = WidgetStyle.DEFAULT
                                    widgetBuilder.height = 146
                                    widgetBuilder.enabled = true
                                    val config: WidgetConfig = widgetBuilder.build()
                                    val offerWall = OfferWall(request)
                                    // A main-looper handler is attached, and pollRunnable is
                                    // posted on it once, only when the OfferWall has no handler
                                    // yet.
                                    if (offerWall.handler == null) {
                                        val handler = Handler(Looper.getMainLooper())
                                        offerWall.handler = handler
                                        handler.post(offerWall.pollRunnable)
                                    }
                                    // The widget is placed inside lytCpx, and the container is
                                    // made visible only after showWidget returns without throwing.
                                    offerWall.showWidget(hostActivity, binding!!.lytCpx as LinearLayout, config)
                                    (binding!!.lytCpx as LinearLayout).visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                            }

                            val slider = binding!!.imageSlider as SliderView
                            slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                            slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                            slider.setAutoCycleDirection(2)
                            slider.setIndicatorSelectedColor(Color.WHITE)
                            slider.setIndicatorUnselectedColor(Color.GRAY)
                            // Sets the slider's scroll time to 4 seconds.
                            slider.setScrollTimeInSec(4)
                            // Restart the slider's auto cycling
                            val cycleHandler = slider.autoCycleHandler
                            // Removing the slider's pending callbacks before posting again keeps a
                            // single queued cycle, which starts after slider.scrollDelay
                            // milliseconds.
                            cycleHandler.removeCallbacks(slider)
                            cycleHandler.postDelayed(slider, slider.scrollDelay.toLong())

                            // With an empty slider cache, the slider is handed to SliderCallback
                            // along with the request. Otherwise the cached items are attached to a
                            // SliderAdapter at once.
                            if (AppData.sliderItems.isEmpty()) {
                                ApiClient.getClient(activity).create(ApiService::class.java)
                                    .getSliders().enqueue(SliderCallback(this, slider))
                            } else {
                                slider.setSliderAdapter(SliderAdapter(AppData.sliderItems))
                            }

                            // Returns the same view that was inflated above, now wrapped by the
                            // binding.
                            return binding!!.rootLayout as FrameLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the full resource name
        // of missingId for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDetach() {
        super.onDetach()
    }

    final override fun onPause() {
        super.onPause()
    }

    /**
     * The flag is cleared before claimReward, so a later resume does not claim the same reward a
     * second time.
     */
    final override fun onResume() {
        if (dailyAd != null && dailyAd!!.rewarded) {
            dailyAd!!.rewarded = false
            claimReward()
        }
        super.onResume()
    }

    /**
     * position indexes AppData.homeItems. selectedId is stored before routing so the opened screen
     * can read it. A type not listed below only updates selectedId.
     */
    final override fun onItemClick(position: Int, view: View) {
        val models = AppData.homeItems
        AppState.selectedId = (models[position] as HomeResponse.Item).id

        when ((models[position] as HomeResponse.Item).type) {
            "task" -> {
                adManager!!.showAd()
                // Replaces the container with a new HomeFragment through openFragment.
                openFragment(HomeFragment())
            }

            "spin" -> {
                adManager!!.showAd()
                // With no cached spin data, the loading dialog is shown and SpinDataCallback
                // handles the response. With cached data, SpinActivity opens directly.
                if (AppState.spinData == null) {
                    loadingDialog!!.show()
                    ApiClient.getClient(hostActivity).create(ApiService::class.java)
                        .getSpinData().enqueue(SpinDataCallback(this))
                } else {
                    startActivity(Intent(activity, SpinActivity::class.java))
                    hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }

            "video" -> {
                adManager!!.showAd()
                openFragment(VideoFragment())
            }

            "scratch" -> {
                adManager!!.showAd()
                startActivity(Intent(activity, ScratchActivity::class.java))
                hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            "daily" -> {
                // The daily item does not call adManager.showAd(). If no loaded ad exists, a new
                // one is loaded, and after 5000 ms it is shown if it has loaded by then.
                if (dailyAd != null && dailyAd!!.loaded) {
                    dailyAd!!.show()
                } else {
                    loadingDialog!!.show()
                    // The new RewardAd replaces any earlier one that had not finished loading.
                    dailyAd = RewardAd(activity)
                    dailyAd!!.load()

                    // The lambda reads the dailyAd field when it runs. If another tap has assigned
                    // a newer RewardAd within the 5000 ms, that newer ad is the one checked and
                    // shown. The loading dialog is hidden in either case.
                    Handler().postDelayed({
                        hideLoading(this)
                        if (dailyAd!!.loaded) dailyAd!!.show()
                    }, 5000)
                }
            }

            "web" -> {
                adManager!!.showAd()
                startActivity(Intent(activity, WeburlActivity::class.java))
                hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            "hotoffer" -> {
                adManager!!.showAd()
                startActivity(Intent(activity, HotOfferActivity::class.java))
                hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            "quiz" -> {
                adManager!!.showAd()
                startActivity(Intent(activity, MathQuiz::class.java))
                hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            "reward" -> {
                adManager!!.showAd()
                startActivity(Intent(activity, WithdrawActivity::class.java))
                hostActivity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
    }

    /**
     * Shows the loading dialog, then posts the daily-claim request built from the session's user
     * id. The result feeds showResultDialog. On a transport failure, only the loading dialog is
     * dismissed and no message appears.
     */
    fun claimReward() {
        loadingDialog!!.show()
        val client = ApiClient.getClient(activity)
        Objects.requireNonNull(client)
        val call = client.create(ApiService::class.java).claimDailyReward(
            NetworkUtils.buildRequest("", "", "", "", "", 3, 0, session!!.userId, 1)
        )
        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                hideLoading(this@HomeItemsFragment)
                val res = response.body()
                // Success needs both an HTTP success status and a body code of 201. Only then is
                // the returned balance saved under "wallet" and the success dialog shown.
                if (response.isSuccessful && res!!.code == 201) {
                    Objects.requireNonNull(session)
                    session!!.saveValue(res.balance, "wallet")
                    showResultDialog(res.message, "")
                } else {
                    // Covers non-2xx responses and other codes. The server's message is used when
                    // a body exists, and the server_error string otherwise.
                    showResultDialog(res?.message ?: getString(R.string.server_error), "error")
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                hideLoading(this@HomeItemsFragment)
            }
        })
    }

    /**
     * Replaces whatever is in R.id.container without calling addToBackStack, so back navigation
     * does not return to the replaced fragment.
     */
    fun openFragment(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * The dialog is shown first, and its texts are then set on the visible view. Only status
     * "error" gives the red oops title. Any other value, including "", gives the green
     * congratulations title.
     */
    fun showResultDialog(message: String?, status: String) {
        resultDialog!!.show()
        resultBinding!!.messageText.text = message
        resultBinding!!.closeButton.text = getString(R.string.close)

        if (status == "error") {
            resultBinding!!.titleText.text = getString(R.string.oops)
            resultBinding!!.titleText.setTextColor(resources.getColor(R.color.red))
        } else {
            resultBinding!!.titleText.text = getString(R.string.congratulations)
            resultBinding!!.titleText.setTextColor(resources.getColor(R.color.green))
        }

        // The listener is set again on each call and only dismisses the shared dialog, which is
        // kept for reuse.
        resultBinding!!.closeButton.setOnClickListener {
            resultDialog!!.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun hideLoading(fragment: HomeItemsFragment) {
            if (fragment.loadingDialog!!.isShowing) {
                fragment.loadingDialog!!.dismiss()
            }
        }
    }
}
