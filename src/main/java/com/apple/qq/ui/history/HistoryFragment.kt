/*
 * Hosts a two-tab history screen whose buttons switch a nested navigation host between a scan page
 * and a create page, and shows a native content ad in a frame above it. onCreateView checks the
 * required child views and builds the binding, onViewCreated selects the scan tab, and each
 * onResume registers a global native listener and then tries to show the ad. Whether the ad shows
 * depends on canShow (set in onCreate), the background flag kept by onPause and onResume, and two
 * flags read from MyGlobalContext, together with specialTimes, which changes on each resume.
 */
package com.apple.qq.ui.history

import adcallback.AdCallbackHolder
import app.ads.show.AdShowHelper
import contentad.ContentAdListener
import databinding.HistoryBinding
import app.fetch.FetchState
import listeners.FilterHolder
import app.ui.listeners.HistoryFragmentHandler
import nativead.NativeShowListenerQr
import store.NavControllers
import androidx.navigation.NavController
import viewlookup.ChildViews
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.FetchBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R

class HistoryFragment : Fragment() {

    companion object {
        private const val TAG = "HistoryFragment"
        private const val MSG_DISPLAY = 9

        @JvmStatic
        fun matchesFilter(any: Any?): Boolean = handlers.HistoryFilter.INSTANCE(any)
    }

    private var _binding: HistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Built when the fragment is constructed, bound to the main thread's looper and given this
     * fragment.
     */
    val handler = HistoryFragmentHandler(this, Looper.getMainLooper())
    var onShowSuccess = false

    /**
     * Starts false and becomes true in onCreate; displayContentAd shows nothing while it is false.
     */
    var canShow = false
    private var isInTheBackground = false
    private var specialTimes = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        // missingId tracks the view being checked, so the exception names the first absent one;
        // for example, if ad_frame exists but history_create does not, it stays
        // R.id.history_create.
        var missingId = R.id.ad_frame
        val adFrame = ChildViews.find(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.history_create
            val historyCreate = ChildViews.find(R.id.history_create, view) as TextView?
            if (historyCreate != null) {
                missingId = R.id.history_scan
                val historyScan = ChildViews.find(R.id.history_scan, view) as TextView?
                if (historyScan != null) {
                    missingId = R.id.tab_lat
                    if ((ChildViews.find(R.id.tab_lat, view) as LinearLayout?) != null) {
                        missingId = R.id.title
                        if ((ChildViews.find(R.id.title, view) as TextView?) != null) {
                            // tab_lat and title are only checked for presence and not kept in the
                            // binding; the root must be a RelativeLayout or this cast throws.
                            _binding = HistoryBinding(view as RelativeLayout, adFrame, historyCreate, historyScan)
                            val root: View = binding.root
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canShow = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later binding access throw instead of touching the
        // destroyed view hierarchy.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onPause() {
        super.onPause()
        isInTheBackground = true
    }

    override fun onResume() {
        super.onResume()
        isInTheBackground = false
        // After the increment the counter runs 1, 2, then 3 resets it to 0, so consecutive resumes
        // give 1, 2, 0, 1, 2, 0, unless isVisibleToShowAd resets it earlier.
        if (++specialTimes > 2) {
            specialTimes = 0
        }
        // The global listener is replaced on every resume so that it points at this fragment
        // before the ad request below.
        initGlobalNativeListener()
        displayContentAd()
    }

    private fun initView(view: View) {
        initTopSelectView(view)
    }

    private fun initTopSelectView(@Suppress("UNUSED_PARAMETER") view: View) {
        // The scan tab is selected every time the view is created.
        setTopSelected(0, view)
        binding.historyScan.setOnClickListener { setTopSelected(0, view) }
        binding.historyCreate.setOnClickListener { setTopSelected(1, view) }
    }

    private fun setTopSelected(viewId: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        try {
            val activity: ConsentActivity
            // Does nothing unless hosted by a ConsentActivity; any exception from finding the
            // controller or navigating is swallowed, and the selected flags set before navigate
            // stay as set.
            activity = (getActivity() as? ConsentActivity) ?: return
            val navController: NavController = NavControllers.findNavController(activity, R.id.nav_host_fragment_history)
            // Only 0 and 1 have a branch; any other value changes nothing.
            when(viewId) {
                0 -> {
                    binding.historyScan.isSelected = true
                    binding.historyCreate.isSelected = false
                    navController.navigate(R.id.navigation_history_scan, null)
                }
                1 -> {
                    binding.historyScan.isSelected = false
                    binding.historyCreate.isSelected = true
                    navController.navigate(R.id.navigation_history_create, null)
                }
            }

        } catch (_: Exception) {
        }
    }

    fun displayContentAd() {
        val activity = getActivity() as? ConsentActivity
        // isVisibleToShowAd runs first, even when canShow is false or the fragment is paused, and
        // it can reset specialTimes and MyGlobalContext.activityPaused as a side effect.
        if (isVisibleToShowAd() && canShow && !isInTheBackground) {
            val adFrame = binding.adFrame
            val showBean = ShowBean()
            showBean.adSlotId = 1836299445098647552L
            showBean.isHideMedia = true
            showBean.canContinueApply = true
            showBean.showNativeListener = ContentAdListener(5, this)
            AdShowHelper.showNativeAdIfAvailable(activity, adFrame, showBean)
        }
    }

    fun initGlobalNativeListener() {
        AdCallbackHolder.globalNativeListener = NativeShowListenerQr(7, this)
    }

    private fun isVisibleToShowAd(): Boolean {
        val specialShow = MyGlobalContext.activityPaused
        val skipAd = MyGlobalContext.adShowing
        // While activityPaused is true, adShowing is ignored; for example, a resume with
        // specialTimes 1 returns false, the next resume brings it to 2 and returns true.
        if (specialShow) {
            // In special mode the ad is only shown once specialTimes reaches 2
            if (specialTimes == 2) {
                specialTimes = 0
                // Clearing the flag means later calls fall through to the adShowing check.
                MyGlobalContext.activityPaused = false
                return true
            }
            return false
        }
        return !skipAd
    }

    // Refresh interval in milliseconds, 5 seconds unless the fetched config sets one
    fun obtainRefreshTime(): Long {
        // Any element passing the filter is taken, not necessarily the first; the result is null
        // when the fetch info, the list or a match is missing.
        val extension: FetchBean.ExtensionBean? = FetchState.fetchInfo?.ahfyrlwqwxmvo?.stream()
            ?.filter(FilterHolder.extensionFilter)
            ?.findAny()
            ?.orElse(null)
        // A configured value of 30 gives 30 000 ms; multiplying by 1000L does the arithmetic in
        // Long.
        val refreshSeconds = extension?.qlqzwcidusbz?.toInt() ?: 5
        return refreshSeconds * 1000L
    }
}
