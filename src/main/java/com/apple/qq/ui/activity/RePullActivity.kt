/*
 * Secondary loading screen that runs a 21-second progress bar and a RePullTimer while it requests
 * an app-open ad for a single slot. tryShowOpenAd is the only exit path. Each call before it
 * leaves marks isApplyReady, but it returns early while isAnimEnd is true, so the ad shows only on
 * a call made after isAnimEnd turns false. It then shows the cached ad with ShowAdCallback(13), or
 * clears adShowing and finishes when no ad can be shown.
 */
package com.apple.qq.ui.activity

import app.ad.ApplyAdHelper
import app.adcache.AdCache
import app.ads.show.AdShowHelper
import android.animation.ValueAnimator
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.GetBean
import com.apple.qq.ui.bean.ShowBean
import databinding.ActivityRootBinding
import app.ui.handlers.AnimationUpdateListener
import app.ui.handlers.PullAnimatorListener
import app.ui.handlers.RePullTimer
import listeners.ShowAdCallback
import app.ui.scan.ScanHandler

class RePullActivity : BaseActivity() {
    var progressAnimator: ValueAnimator? = null
    /**
     * Records that tryShowOpenAd was called at least once before the exit happened.
     */
    @JvmField var isApplyReady = false
    var isGoEnd = false
    /**
     * Starts true and is set true again in initContentView, so tryShowOpenAd can only go past its
     * check after something sets this to false.
     */
    @JvmField var isAnimEnd = true
    var binding: ActivityRootBinding? = null

    override fun initContentView() {
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        isAnimEnd = true
        val rePullTimer = RePullTimer(this)
        rePullTimer.start()
        progressAnimator = ValueAnimator.ofInt(0, 100).setDuration(21000L)
        progressAnimator?.addUpdateListener(AnimationUpdateListener(1, this))
        progressAnimator?.addListener(PullAnimatorListener(this, 1))
        progressAnimator?.start()

        val apply = ApplyBean().also {
            it.applyType = 0
            it.adSlotId = 1834842694913495040L
            it.applyListener = ScanHandler(13, this)
        }
        // Starts the app-open request for the same slot that tryShowOpenAd later reads from
        // AdCache.
        ApplyAdHelper.applyAppOpen(apply)
    }

    companion object {
        @JvmStatic
        fun tryShowOpenAd(context: RePullActivity) {
            // Once set, later calls do nothing, so the exit runs once.
            if (context.isGoEnd) return

            context.isApplyReady = true
            if (context.isAnimEnd) return

            context.isGoEnd = true
            // Stops the bar before the ad is shown or the screen finishes.
            context.progressAnimator?.end()

            val getBean = GetBean()
            getBean.adSlotId = 1834842694913495040L
            getBean.canContinueApply = false
            val openSlotId = AdCache.fetchAppOpenAd(getBean)
            if (openSlotId == null || !AdCache.canShowPosterAd(ShowBean().also {
                    it.adSlotId = 1834842694913495040L
                })){
                // With no usable ad, the shared adShowing flag is cleared before the activity
                // closes.
                MyGlobalContext.adShowing = false
                context.finish()
                return
            }

            val adShowBean = ShowBean().also {
                it.adSlotId = 1834842694913495040L
                it.canContinueApply = false
                it.showListener = ShowAdCallback(13, context)
            }

            AdShowHelper.showAppOpenAdIfAvailable(context, adShowBean)
        }

        const val DEFAULT_VALUE = 0
    }
}
