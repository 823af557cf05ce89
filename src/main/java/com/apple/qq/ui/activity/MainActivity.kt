/*
 * Builds the home screen and decides when to show a native ad on it and when to schedule a
 * periodic notification job. initContentView looks up each required child view, builds
 * ActivityMainBinding from them, attaches click listeners, and then calls onContentViewReady.
 * onCreate and onNewIntent enqueue unique periodic notification work whose interval comes from
 * FetchState.fetchInfo. Each onResume updates resumeCount, sets the shared resume callback and
 * calls showAdIfDue. That method combines the MyGlobalContext flags, this activity's own paused
 * flag and the time elapsed since FetchState.expiresAt to decide whether to request an ad into
 * binding.adFrame.
 */
package com.apple.qq.ui.activity

import handler.MainHandler
import bindings.ActivityMainBinding
import callbacks.AdCallbackHolder
import app.ui.handlers.MainClickListener
import adlisteners.NativeShowListenerQr
import nativeads.NativeShowListener
import requests.WorkBuilder
import work.PeriodicWorkBuilder
import shared.WorkSpec
import views.ViewFinder
import app.ads.show.AdShowHelper
import app.fetch.FetchState
import app.ui.listeners.PageFilter
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.FetchBean
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.notifications.NotificationWorker
import com.breeze.code.cool.R
import java.util.concurrent.TimeUnit

class MainActivity : ConsentActivity() {

    /**
     * Set in onPause and cleared in onResume. showAdIfDue reads it through this.paused so that no
     * ad is requested while this activity is in the background.
     */
    var paused = false

    var adShowing = false
    /**
     * Counts resumes modulo 3 (1, 2, 0, 1, ...). showAdIfDue lets a globally paused state through
     * only when the count is exactly 2.
     */
    var resumeCount = 0

    /**ViewBinding*/
    lateinit var binding: ActivityMainBinding
    val tag = "MainActivity"
    /**
     * Each lookup is nested inside the previous one's null check, so the first missing view stops
     * the chain and `id` still names it.
     */
    override fun initContentView() {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Tracks the id being looked up so a missing view can be reported
        var id = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            val root = view as RelativeLayout
            id = R.id.home_create
            val homeCreate = ViewFinder.findChildViewById(R.id.home_create, view) as LinearLayout?
            if (homeCreate != null) {
                id = R.id.home_history
                val homeHistory = ViewFinder.findChildViewById(R.id.home_history, view) as LinearLayout?
                if (homeHistory != null) {
                    id = R.id.home_menu
                    val homeMenu = ViewFinder.findChildViewById(R.id.home_menu, view) as ImageView?
                    if (homeMenu != null) {
                        id = R.id.home_name
                        if (ViewFinder.findChildViewById(R.id.home_name, view) as TextView? != null) {
                            id = R.id.home_scan
                            val homeScan = ViewFinder.findChildViewById(R.id.home_scan, view) as LinearLayout?
                            if (homeScan != null) {
                                id = R.id.home_stencil
                                val homeStencil = ViewFinder.findChildViewById(R.id.home_stencil, view) as LinearLayout?
                                if (homeStencil != null) {
                                    // Arguments are positional and must follow the constructor's
                                    // order.
                                    binding = ActivityMainBinding(
                                        root, adFrame, homeCreate, homeHistory, homeMenu, homeScan,
                                        homeStencil, 10
                                    )
                                    setContentView(root)

                                    // The integer tells MainClickListener which button was
                                    // pressed: menu 0, scan 1, create 2, history 3, stencil 4.
                                    binding.homeMenu.setOnClickListener(MainClickListener(this, 0))
                                    binding.homeCreate.setOnClickListener(MainClickListener(this, 2))
                                    binding.homeHistory.setOnClickListener(MainClickListener(this, 3))
                                    binding.homeScan.setOnClickListener(MainClickListener(this, 1))
                                    binding.homeStencil.setOnClickListener(MainClickListener(this, 4))

                                    // Runs only after binding is assigned and the listeners are
                                    // attached.
                                    onContentViewReady()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Reads the hour count from the extension bean matched by PageFilter(4), defaulting to 6 when
     * the bean or its qlqzwcidusbz value is null. With 6 hours, millis is 21,600,000, which is
     * above 900000, so interval and flex are both 21,600,000. With 0 hours, millis and the
     * interval are both raised to 900000, and flex stays 900000.
     */
    fun scheduleNotificationWork() {
        val fetchBean = FetchState.fetchInfo
        val extensionBean = fetchBean?.ahfyrlwqwxmvo?.stream()?.filter(PageFilter(4))?.findAny()
            ?.orElse(null) as FetchBean.ExtensionBean?

        val intervalHours: Long = extensionBean?.qlqzwcidusbz?.toLong() ?: 6
        val workBuilder: WorkBuilder = PeriodicWorkBuilder(1, NotificationWorker::class.java)
        val workSpec = workBuilder.workSpec as WorkSpec
        var millis = TimeUnit.HOURS.toMillis(intervalHours)
        val minInterval = 900000L
        val specTag = WorkSpec.TAG

        // Interval is raised to at least 15 minutes; flex starts equal to the interval
        // and is kept between 5 minutes and the interval
        if (millis < 900000L) {
            Logger.get().warning(
                specTag,
                "Interval duration lesser than minimum allowed value; Changed to 900000"
            )
        }
        // iDuration and millis are raised to the same 900000 floor, so flex starts equal to the
        // interval.
        val iDuration = if (millis < 900000L) 900000L else millis
        if (millis < 900000L) {
            millis = 900000L
        }
        if (iDuration < 900000L) {
            Logger.get().warning(
                specTag,
                "Interval duration lesser than minimum allowed value; Changed to 900000"
            )
        }
        workSpec.intervalDuration = if (iDuration >= 900000L) iDuration else minInterval
        if (millis < 300000L) {
            Logger.get().warning(
                specTag,
                "Flex duration lesser than minimum allowed value; Changed to 300000"
            )
        }
        if (millis > workSpec.intervalDuration) {
            Logger.get().warning(
                specTag,
                "Flex duration greater than interval duration; Changed to $iDuration"
            )
        }
        // Because millis already equals the interval, this clamp normally leaves flex equal to the
        // interval.
        workSpec.flexDuration = millis.coerceIn(300000L, workSpec.intervalDuration)
        val periodicWorkRequest = workBuilder.build() as PeriodicWorkRequest

        val workManager = WorkManager.getInstance(this)
        // With KEEP, an already enqueued "notification_work" is left as it is and this request is
        // dropped, so repeated calls do not restart the schedule.
        workManager.enqueueUniquePeriodicWork("notification_work", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest)
    }

    val handler = MainHandler(this, Looper.getMainLooper(), 4)

    /**
     * 检查是否到广告时间
     * */
    fun showAdIfDue() {
        val paused = MyGlobalContext.activityPaused
        val showing = MyGlobalContext.adShowing

        if (paused) {
            if (resumeCount != 2) {
                return
            }
            resumeCount = 0
            MyGlobalContext.activityPaused = false
        } else if (showing) {
            return
        }

        val fetchBean = FetchState.fetchInfo
        // Falls back to 5 when there is no fetch info. Elapsed milliseconds are compared against
        // the count in seconds times 1000, so the default threshold is 5 seconds.
        val totalCount = (fetchBean?.feeujdoofuji ?: 5) * 1000
        // Example: with the default of 5, totalCount is 5000. If expiresAt was 7000 ms ago, 7000 -
        // 5000 > 0 and an ad is requested.
        val expires: Long = System.currentTimeMillis() - FetchState.expiresAt
        if (expires - totalCount > 0) {
            // The local val paused shadows the field, so `this.` is needed to read the activity's
            // own flag.
            if (!this.paused) {
                val mShowBean = ShowBean().also {
                    it.adSlotId = 1834843489744457728L
                    it.isHideMedia = true
                    it.canContinueApply = true
                }
                mShowBean.showNativeListener = NativeShowListener(9, this@MainActivity)

                // Needs binding, so initContentView must have finished before the first onResume.
                AdShowHelper.showNativeAdIfAvailable(
                    this@MainActivity, binding.adFrame, mShowBean
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyGlobalContext.firstLaunch = false
        // Scheduling here and in onNewIntent is harmless because of the KEEP policy.
        scheduleNotificationWork()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent) // 确保后续操作在新 Intent 上工作
        scheduleNotificationWork()
    }
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false

        // Wraps to 0 after 2, so the value stays in the range 0 to 2.
        resumeCount += 1
        if (resumeCount > 2) {
            resumeCount = 0
        }
        // The shared callback is replaced on every resume, before the ad check runs.
        AdCallbackHolder.resumeCallback = NativeShowListenerQr(11, this)
        showAdIfDue()
    }

    companion object {
        const val initialState = 0
    }
}
