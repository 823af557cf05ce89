/*
 * Splash screen that fills a progress bar over 25 seconds while it gathers install referrer data,
 * posts device info to two HTTP endpoints and waits for ads to load, then shows an app-open ad or
 * moves on to MainActivity. initContentView starts the animation and either opens an Install
 * Referrer connection or proceeds at once through ShowAdCallback. The public AtomicBoolean flags
 * can be set by the handler objects that receive this activity. onAdsReady launches the apply
 * coroutine once both requests and UMP are done, and tryFinishLoading leaves through goNextPage
 * once all three apply flags are set.
 */
package com.apple.qq.ui.activity

import app.adcache.AdCache
import app.ads.show.AdShowHelper
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import callbacks.IndexedCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.BaseBean
import com.apple.qq.ui.bean.GetBean
import com.apple.qq.ui.bean.ShowBean
import com.google.gson.Gson
import scope.Launcher
import databinding.ActivityRootBinding
import app.fetch.AdEventTracker
import app.fetch.FetchState
import app.ui.handlers.AnimationUpdateListener
import app.ui.handlers.DeviceInfoUtils
import app.ui.handlers.FetchCallback
import app.ui.handlers.PullActivityCallback
import app.ui.handlers.PullAnimatorListener
import app.ui.handlers.PullApplyCoroutine
import app.ui.handlers.SendInstallCallback
import http.HttpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import lazyinit.LazyValue
import listeners.ReferrerStateListener
import listeners.ShowAdCallback
import app.pinning.SharedAppContext
import util.SpUtils
import java.util.concurrent.atomic.AtomicBoolean

class PullActivity : BaseActivity() {
    /**
     * When true at the moment onAdsReady passes its checks, the progress animation is started
     * again.
     */
    internal var isAnimEnd = false
    /**
     * Makes goNextPage run only once.
     */
    private var isGoEnd = false
    /**
     * Set by the first onAdsReady call that passes its checks, so PullApplyCoroutine is launched
     * at most once.
     */
    private var isUmpAndApplyAd = false
    private var progressAnim: ValueAnimator? = null
    private lateinit var binding: ActivityRootBinding

    val isRequestInfoDone: AtomicBoolean = AtomicBoolean(false)
    var isRequestAdInfoDone: AtomicBoolean = AtomicBoolean(false)
    internal val isApplyOpenDone: AtomicBoolean = AtomicBoolean(false)
    val isApplyNativeDone: AtomicBoolean = AtomicBoolean(false)
    val isApplyInLay: AtomicBoolean = AtomicBoolean(false)
    /**
     * While true, each onResume retries showOpenAdOrFinish.
     */
    var isShowOPenFiled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyGlobalContext.firstLaunch = true
    }

    override fun initContentView() {
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        startProgressAnim()

        val adStartShowCallback = ShowAdCallback(12, this)
        val refer = SpUtils.get(null, "my_sp_base", "key_refer")
        // Any stored value that is not a Long becomes null, and the check below treats null as 0.
        val referTime = SpUtils.get(0L, "my_sp_base", "key_refer_time").run {
            if (this is Long) {
                this
            } else {
                null
            }
        }
        // Re-fetches when no referrer is stored or the stored time is more than 90 days
        // (7,776,000,000 ms) old; a stored time 100 days back re-fetches, 10 days back does not,
        // and a missing time counts as epoch 0, so it always re-fetches.
        if (refer == null || System.currentTimeMillis() - (referTime ?: 0L) > 1000L * 60L * 60L * 24L * 90L) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(
                ReferrerStateListener(
                    referrerClient,
                    6,
                    adStartShowCallback
                )
            )
        } else {
            // A fresh referrer is already stored, so the flow goes on without connecting.
            adStartShowCallback.proceed()
        }
    }

    fun startProgressAnim() {
        // Counts 0 to 100 over 25000 ms, about 250 ms per percent.
        progressAnim = ValueAnimator.ofInt(0, 100).setDuration(PROGRESS_DURATION)
        progressAnim?.addUpdateListener(AnimationUpdateListener(0, this))

        progressAnim?.addListener(PullAnimatorListener(this, 0))

        progressAnim?.start()
    }

    /**
     * Posts the device info, and the response goes to FetchCallback.
     */
    fun requestInfo() {
        // obtain the shared tracker instance
        SharedAppContext.getSharedInstance()
        val fetchCallback = FetchCallback(this)
        val httpService = (HttpService.lazyInstance as LazyValue<*>).value as HttpService
        val params = hashMapOf(
            "pakqnm" to "YOUR_APP_ID",
            "mrixynyjg" to DeviceInfoUtils.getDeviceInfo()
        )
        httpService.post("https://api.example/mid/plank/midware/verc/plans/fetches", params, fetchCallback)
    }

    fun tryFinishLoading() {
        // The three apply flags can finish in any order, and only the call that finds all of them
        // set moves on.
        if (isApplyOpenDone.get() && isApplyNativeDone.get() && isApplyInLay.get()) {
            goNextPage()
        }
    }

    /**
     * Reads one nested field from the first list element. A missing level gives null, and an empty
     * list or malformed JSON throws, which the catch turns into null.
     */
    fun parseResponseValue(json: String): Any? {
        var value: Any? = null
        try {
            val bean = Gson().fromJson(json, BaseBean::class.java)
            value = bean?.dhwcagzufgy?.sjojpvmdrn?.get(0)?.evbnjtdstk?.akalyvppqtu
        } catch (e: Exception) {
            // malformed responses yield null
        }
        return value
    }

    override fun onResume() {
        super.onResume()
        // Retries the open-ad step when a flag shows the earlier attempt did not complete.
        if (isShowOPenFiled) {
            showOpenAdOrFinish()
        }
    }

    /**
     * Looks up a cached app-open ad for this slot. If there is none or it can't be shown, it opens
     * MainActivity, shows an inlay ad over it and finishes; otherwise PullActivityCallback
     * receives the show events.
     */
    fun showOpenAdOrFinish(){
        val getBean = GetBean()
        getBean.adSlotId = 1834842530006044672L
        getBean.canContinueApply = false
        val openSlotId = AdCache.fetchAppOpenAd(getBean)
        if (openSlotId == null || !AdCache.canShowPosterAd(ShowBean().also {
                it.adSlotId = 1834842530006044672L
            })){
            // Sets FetchState.expiresAt to 1L before leaving, on the path with no ad only.
            FetchState.expiresAt = 1L
            val intent = Intent(this@PullActivity, MainActivity::class.java)
            startActivity(intent)


            val adShowBean = ShowBean().also {
                it.adSlotId = 1834842963373723648L
                it.canContinueApply = false
                it.byCover = true
            }

            AdShowHelper.showInlayAdIfAvailable(this, adShowBean)

            // The return keeps the no-ad path from also reaching the app-open show below.
            finish()
            return
        }

        val adShowBean = ShowBean().also {
            it.adSlotId = 1834842530006044672L
            it.canContinueApply = false
            it.showListener = PullActivityCallback(this)
        }

        AdShowHelper.showAppOpenAdIfAvailable(this, adShowBean)
    }

    override fun onAdsReady() {
        // Needs both HTTP requests and UMP to be done; isUmpAndApplyAd keeps later callers from
        // launching a second time.
        if (isRequestInfoDone.get()
            && isRequestAdInfoDone.get()
            && isUmpDone().get()
            && !isUmpAndApplyAd
        ) {
            isUmpAndApplyAd = true
            if (isAnimEnd) {
                startProgressAnim()
            }
            Log.d(TAG, "getUmpAndApplyAd: ")
            // Runs the ad-apply work on the IO dispatcher in GlobalScope, so it is not cancelled
            // along with this activity.
            Launcher.launch(
                GlobalScope,
                Dispatchers.IO,
                PullApplyCoroutine(this@PullActivity, null)
            )
        } else {
            Log.d(TAG, "getUmpAndApplyAd: not met apply condition")
        }
    }

    /**
     * Posts the device info to the poster endpoint, and IndexedCallback(14, this) gets the
     * response.
     */
    fun requestAdInfo() {
        // obtain the shared tracker instance
        SharedAppContext.getSharedInstance()
        val posterCallback = IndexedCallback(14, this)
        val httpService = (HttpService.lazyInstance as LazyValue<*>).value as HttpService
        val params = hashMapOf(
            "iaglmktwr" to "YOUR_APP_ID",
            "pkogmektmr" to DeviceInfoUtils.getDeviceInfo()
        )
        httpService.post("https://api.example/center/ground/appWare/vers/getPoster", params, posterCallback)
    }

    fun goNextPage() {
        if (isGoEnd) return

        isGoEnd = true
        // ValueAnimator.end() jumps the bar to 100 and fires its end listeners before the ad step
        // begins.
        progressAnim?.end()
        showOpenAdOrFinish()
    }

    fun sendInstallOkIfNeeded() {
        // Skips the send once the "is_install" flag is stored as true; the default false lets the
        // first run go through.
        if (SpUtils.get(false, "my_sp_base", SP_SEND_INSTALL_OK) == true) return
        // obtain the shared tracker instance
        SharedAppContext.getSharedInstance()
        val callback = SendInstallCallback(this@PullActivity)
        val httpService = (HttpService.lazyInstance as LazyValue<*>).value as HttpService
        httpService.send(AdEventTracker.buildEvent("10003"), callback)
    }

    companion object {
        private const val PROGRESS_DURATION = 25000L
        private const val TAG = "PullActivity"

        private const val SP_SEND_INSTALL_OK = "is_install"

        @JvmStatic
        fun updateProgress(activity: PullActivity, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            activity.binding.progressBar.progress = animatedValue as Int
        }
    }
}
