/*
 * Home screen fragment that binds its layout, wires four buttons that each request an inlay ad,
 * two of them after opening an activity, and shows a native ad in its ad frame. The native ad
 * needs three checks to pass: the pause and specialTimes cycle, enough seconds since
 * FetchState.expiresAt, and the fragment not being paused. onPause and onResume toggle the
 * background flag, and onResume also advances the counter and reinstalls the global native
 * listener before it tries the display. The binding exists only between onCreateView and
 * onDestroyView, and onDestroyView also empties the handler's queue.
 */
package com.apple.qq.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.ads.show.AdShowHelper
import app.appid.store.ShowNativeListener
import app.fetch.FetchState
import app.storage.TaggedHolder

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.MenuActivity
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R

import adstate.AdCallbackHolder
import adlisteners.AdCloseListener
import adlisteners.AdShowListener
import homeui.HomeHandler
import databinding.FragmentHomeBinding
import views.ViewLookup

class HomeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; other code reads it through binding.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Created with the fragment and bound to the main thread; onDestroyView removes everything it
     * still has queued.
     */
    val handler = HomeHandler(this, Looper.getMainLooper())

    /**
     * True from onPause until the next onResume; while it is set, displayContentAd shows nothing.
     */
    private var isInTheBackground = false
    /**
     * Reads binding, so it must only run while the view exists. activity is null when the host is
     * not a ConsentActivity, and it is passed on as it is.
     */
    fun displayContentAd() {
        val activity = activity as? ConsentActivity
        if (isVisibleToShowAd() && isMetTime() && !isInTheBackground) {
            val adFrame = binding.adFrame
            val showBean = ShowBean().apply {
                adSlotId = 1834843489744457728L
                isHideMedia = true
                canContinueApply = true
                showNativeListener = TaggedHolder(4, this@HomeFragment)
            }
            AdShowHelper.showNativeAdIfAvailable(activity, adFrame, showBean)
        }
    }

    /**
     * Counts resumes modulo 3, so it only holds 0, 1 or 2; onResume advances it and
     * isVisibleToShowAd resets it.
     */
    private var specialTimes = 0

    /**
     * While the pause flag is set, an ad is allowed only once specialTimes has reached 2
     * (the flag is then cleared); otherwise only while no ad is showing.
     */
    private fun isVisibleToShowAd(): Boolean {
        return if (MyGlobalContext.activityPaused) {
            // This check changes state: a true result also resets the counter and clears the
            // global pause flag, so the next call falls through to the adShowing test.
            if (specialTimes == 2) {
                specialTimes = 0
                MyGlobalContext.activityPaused = false
                true
            } else {
                false
            }
        } else {
            !MyGlobalContext.adShowing
        }
    }


    var onShowSuccess = false

    /**
     * Refresh interval in milliseconds, 5000 when no fetch info is available.
     */
    fun obtainRefreshTime(): Long {
        val fetchInfo = FetchState.fetchInfo
        // For example, a fetched value of 3 gives 3000 ms; multiplying by 1000L keeps the product
        // a Long.
        val ms = (fetchInfo?.feeujdoofuji ?: 5).times(1000L)
        return ms
    }

    /**
     * if the show times correct
     */
    private fun isMetTime(): Boolean {
        val fetchInfo = FetchState.fetchInfo
        // The same fetched value as in obtainRefreshTime, used here as seconds.
        val totalCount = (fetchInfo?.feeujdoofuji ?: 5)
        // Seconds elapsed since expiresAt, minus totalCount. With the default 5 and 6 s elapsed,
        // the result is 6 - 5 = 1, so this returns true.
        val disparity =
            (System.currentTimeMillis() - FetchState.expiresAt) / 1000 - totalCount
        // Strictly greater, and the division truncates: with a total of 5, an elapsed time of 5.9
        // s gives 5 - 5 = 0, so this returns false.
        return disparity > 0
    }

    override fun onPause() {
        super.onPause()
        isInTheBackground = true
    }

    override fun onResume() {
        super.onResume()
        isInTheBackground = false
        // Trace: 0 becomes 1, 1 becomes 2, and 2 becomes 3, which resets to 0. While the pause
        // flag is set, the ad is allowed only on the resume that lands on 2.
        specialTimes++
        if (specialTimes > 2) specialTimes = 0
        // The listener is installed before the display attempt, so the global holder points at
        // this instance when the ad is requested.
        initGlobalNativeListener()
        displayContentAd()
    }

    fun initGlobalNativeListener() {
        AdCallbackHolder.nativeListener = (ShowNativeListener(this))
    }

    /**
     * Throws a NullPointerException when used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.ad_frame
        val adFrame = ViewLookup.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.home_create
            val homeCreate = ViewLookup.findChildViewById(R.id.home_create, view) as RelativeLayout?
            if (homeCreate != null) {
                missingId = R.id.home_history
                val homeHistory = ViewLookup.findChildViewById(R.id.home_history, view) as LinearLayout?
                if (homeHistory != null) {
                    missingId = R.id.home_menu
                    val homeMenu = ViewLookup.findChildViewById(R.id.home_menu, view) as ImageView?
                    if (homeMenu != null) {
                        missingId = R.id.home_name
                        // home_name is only checked for presence; it is not kept in the binding.
                        if (ViewLookup.findChildViewById(R.id.home_name, view) as TextView? != null) {
                            missingId = R.id.home_scan
                            val homeScan = ViewLookup.findChildViewById(R.id.home_scan, view) as LinearLayout?
                            if (homeScan != null) {
                                // The root is cast to LinearLayout, so a layout with a different
                                // root type throws a ClassCastException here.
                                _binding = FragmentHomeBinding(
                                    view as LinearLayout,
                                    adFrame,
                                    homeCreate,
                                    homeHistory,
                                    homeMenu,
                                    homeScan
                                )
                                val root: View = binding.root
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val activity = activity as? ConsentActivity
        // Menu and Create start their activity first and then request an inlay ad. History and
        // Scan only request the ad, each with its own listener.
        binding.homeMenu.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
            val showBean = ShowBean().apply {
                adSlotId = 1836300984508747776L
                byCover = true
                canContinueApply = true
            }
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
        }
        binding.homeHistory.setOnClickListener {
            val showBean = ShowBean().apply {
                adSlotId = 1836295350120484864L
                byCover = true
                canContinueApply = true
                showListener = AdShowListener(6)
            }
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
        }
        binding.homeCreate.setOnClickListener {
            startActivity(Intent(activity, CreateActivity::class.java))
            val showBean = ShowBean().apply {
                adSlotId = 1836295960156966912L
                byCover = true
                canContinueApply = true
            }
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
        }
        binding.homeScan.setOnClickListener {
            val showBean = ShowBean().apply {
                adSlotId = 1836295663274299392L
                byCover = true
                canContinueApply = true
                showListener = AdCloseListener(7)
            }
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
        private const val MSG_DISPLAY = 9
    }
}
