/*
 * Shows history in two tabs, scan and create, which swap destinations in a nested navigation host.
 * initContentView builds the binding from required child views, sets up the title bar, selects the
 * scan tab and wires the click handlers. selectTab keeps the tabs' selected states and the shown
 * destination in step. onResume updates resumeCount and paused, installs a ScreenCallback in
 * AdCallbackHolder and calls showAd, which gates the native ad on the MyGlobalContext flags. A
 * back press requests an inlay ad before leaving.
 */
package com.apple.qq.ui.activity

import handler.MainHandler
import adcallback.AdCallbackHolder
import views.ViewFinder
import store.NavControllers
import app.ads.show.AdShowHelper
import widgets.TitleBarBinding
import widgets.HistoryNativeShowListener
import screencallbacks.ScreenCallback
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.handlers.HistoryClickListener
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.firebase.messaging.ActivityHistoryBinding

class HistoryActivity: ConsentActivity() {
    private val TAG = HistoryActivity::class.java.simpleName
    /**
     * Cycles 1, 2, 0 across resumes, and showAd sets it back to 0 when the second resume after a
     * global pause lets an ad through.
     */
    private var resumeCount = 0
    private lateinit var binding: ActivityHistoryBinding
    var created = false
    /**
     * Set by onPause and cleared by onResume; showAd loads nothing while it is true.
     */
    private var paused = false
    @JvmField var hasLoaded = false
    val handler: MainHandler = MainHandler(this, Looper.getMainLooper(), 3)
    override fun initContentView() {
        val view = layoutInflater.inflate(R.layout.actiivty_history, null, false)
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_frame))
        val historyCreate = ViewFinder.findChildViewById(R.id.history_create, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.history_create))
        val historyScan = ViewFinder.findChildViewById(R.id.history_scan, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.history_scan))
        val historyTopView = ViewFinder.findChildViewById(R.id.history_top, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.history_top))
        val menuTop = TitleBarBinding.bind(historyTopView)
        // tab_lat is only checked for presence; its reference is not kept.
        ViewFinder.findChildViewById(R.id.tab_lat, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_lat))
        // The layout's root must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        // The fields are filled one by one, and all four must be set before anything below reads
        // binding.
        val historyBinding = ActivityHistoryBinding()
        historyBinding.adFrame = adFrame
        historyBinding.historyCreate = historyCreate
        historyBinding.historyScan = historyScan
        historyBinding.menuTop = menuTop
        binding = historyBinding
        setContentView(root)
        //初始化顶部栏
        binding.menuTop.titleView.text = "History"
        binding.menuTop.backButton.setOnClickListener(HistoryClickListener(this@HistoryActivity, 0))
        //默认显示扫描
        selectTab(DEFAULT_INDEX)
        binding.historyScan.setOnClickListener(HistoryClickListener(this@HistoryActivity, 1))
        binding.historyCreate.setOnClickListener(HistoryClickListener(this@HistoryActivity, 2))
    }
    /**
     * Index 0 selects scan and 1 selects create; any other value changes nothing. Both tabs'
     * selected flags are set on every switch, so exactly one tab reads as selected.
     */
    fun selectTab(index: Int) {
        // Exceptions from finding the controller or from navigating are caught and dropped, so
        // callers never see a failed switch. Selected flags that were set before a failing
        // navigate stay set.
        try {
            val navController = NavControllers.findNavController(this, R.id.nav_host_fragment_history)
            when (index) {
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
        } catch (e: Exception) {

        }
    }
    /**
     * 显示广告
     */
    fun showAd() {
        // With the global pause flag set, only a resume that has brought resumeCount to 2 passes;
        // it also clears the flag. Without the flag, an ad already showing elsewhere blocks this
        // one.
        if (MyGlobalContext.activityPaused) {
            if (resumeCount != 2) {
                return
            } else {
                resumeCount = 0
                MyGlobalContext.activityPaused = false
            }
        } else if (MyGlobalContext.adShowing) {
            return
        }
        // Requires onCreate to have run and the activity not to be paused.
        if (created && !paused) {
            //展示广告
            AdShowHelper.showNativeAdIfAvailable(this, binding.adFrame, ShowBean().apply {
                adSlotId = 1836299445098647552L
                isHideMedia = true//不展示媒体
                canContinueApply = true//可以申请广告
                showNativeListener = HistoryNativeShowListener(9, this@HistoryActivity)
            })
        }
    }
    override fun onResume() {
        super.onResume()
        // Cleared before showAd runs so its paused check does not block the ad.
        paused = false
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        // Overwrites the shared callback slot, so this screen receives ad callbacks until another
        // screen replaces it.
        AdCallbackHolder.callback = ScreenCallback(11, this)
        showAd()
    }
    override fun onBackPressed() {
        //显示广告
        AdShowHelper.showInlayAdIfAvailable(this, ShowBean().apply {
            adSlotId = 1836295663274299392L
            byCover = false
            canContinueApply = true
        })
        // The inlay ad request is made first, then the default back behaviour runs.
        super.onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        paused = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }
    companion object {
        /**
         * Index 0 is the scan branch in selectTab, so the screen opens on scan history.
         */
        internal const val DEFAULT_INDEX = 0
    }
}
