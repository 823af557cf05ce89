/*
 * Camera barcode scanner. Each decoded text goes through openResult, which opens MyResultScan with
 * a ScanBean, shows an inlay ad and saves the result as JSON in a history store. The lifecycle
 * flags isCreated, isReady and isPaused gate tryShowNativeAd. resumeCount cycles 1, 2, 0, so after
 * a pause the native ad is shown again only on every second resume. ScanState.scanningMode is set
 * on resume and cleared when a result arrives.
 */
package com.apple.qq.ui.activity

import app.ads.show.AdShowHelper
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.CameraControl
import app.ui.handlers.ScanActivityClickListener
import callbacks.IndexedCallback
import lottie.cache.ResumeCallback
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.gson.Gson
import contracts.ResultContract
import handlers.ScanResultHandler
import messaging.MainHandler
import util.AdCallbackHolder
import util.SpUtils

class ScanActivity : com.king.zxing.BarcodeCameraScanActivity() {
    var isPaused: Boolean = false
    val logTag: String = "ScanActivity"
    var helpImage: ImageView? = null
    var adContainer: FrameLayout? = null
    var backImage: ImageView? = null
    @JvmField var isCreated: Boolean = false
    var isReady: Boolean = false
    var isSetUp: Boolean = false
    @JvmField var isFlagSet: Boolean = false
    var resumeCount = 0
    /**
     * The as-cast throws ClassCastException if cameraScan is not a CameraControl.
     */
    val cameraControl: CameraControl get() = cameraScan as CameraControl
    @JvmField val handler: MainHandler = MainHandler(this, Looper.getMainLooper(), 8)
    /**
     * Activity result launchers must be registered before the activity is created, so both
     * registrations happen during construction.
     */
    val galleryLauncher = registerForActivityResult(ResultContract(0), ScanResultHandler(this, 0))

    init {
        registerForActivityResult(ResultContract(3), ScanResultHandler(this, 1))
    }

    fun openResult(str: String?) {
        // A null scan text is dropped quietly.
        if (str == null) return
        try {
            val scanbean = ScanBean()
            scanbean.scanResult = str
            scanbean.time = System.currentTimeMillis()
            val intent = Intent(this@ScanActivity, MyResultScan::class.java)
            intent.putExtra("arg1", scanbean)
            startActivity(intent)
            AdShowHelper.showInlayAdIfAvailable(
                this, ShowBean().also {
                    it.adSlotId = 1836297496739713024L
                    it.byCover = true
                    it.canContinueApply = true
                }
            )

            // The current time in milliseconds goes with SCAN_HIS, so each save carries its own
            // scan-time string.
            val resultSpUtil: String = System.currentTimeMillis().toString()
            val resultJson = Gson().toJson(scanbean)
            // The save runs after startActivity and the ad, so a throw in either step skips it,
            // and the catch hides that.
            SpUtils.put(resultJson, SCAN_HIS, resultSpUtil)
        } catch (e: Exception) {
            // failures while opening or saving a result are ignored
        }
    }

    /**
     * After a pause, the ad shows only when resumeCount is 2, and this resets the counter and the
     * pause flag. Without a pause, it skips while another ad is showing. Either way, the view must
     * be created and set up and the activity not paused.
     */
    fun tryShowNativeAd() {
        val isResume = MyGlobalContext.activityPaused
        val adShowing = MyGlobalContext.adShowing
        if (isResume) {
            // Example: a first resume gives 1 and skips, a second gives 2, shows the ad and resets
            // to 0, and the next resume gives 1 again.
            if (resumeCount != 2) {
                return
            }
            resumeCount = 0
            MyGlobalContext.activityPaused = false
        } else {
            if (adShowing) return
        }
        if (isCreated && isReady && !isPaused) {

            AdShowHelper.showNativeAdIfAvailable(
                this, adContainer, ShowBean().also {
                    it.adSlotId = 1836297210323537920L
                    it.isHideMedia = true
                    it.canContinueApply = true
                    it.showNativeListener = IndexedCallback(15, this)
                }
            )
        }
    }
    override fun onBackPressed() {
        // The inlay ad is requested before the default back handling finishes the screen.
        AdShowHelper.showInlayAdIfAvailable(
            this, ShowBean().also {
                it.adSlotId = 1836295350120484864L
                it.byCover = false
                it.canContinueApply = true
            }
        )
        super.onBackPressed()
    }
    override fun getLayoutId(): Int = R.layout.activity_scan

    override fun initUI() {
        super.initUI()
        helpImage = findViewById(R.id.scan_photo)
        backImage = findViewById(R.id.scan_flash)
        adContainer = findViewById(R.id.ad_frame)
        findViewById<View>(R.id.back).setOnClickListener(ScanActivityClickListener(this, 0))
        helpImage?.setOnClickListener(ScanActivityClickListener(this, 1))
        backImage?.setOnClickListener(ScanActivityClickListener(this, 2))
        // Set only after every view and listener is wired, so tryShowNativeAd never gets a null
        // adContainer from an early call.
        isReady = true
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        isCreated = true
    }
    override fun onPause() {
        super.onPause()
        isPaused = true
    }
    override fun onResume() {
        super.onResume()
        isPaused = false
        ScanState.scanningMode = true
        // Wraps at 3 back to 0, which keeps the counter in 0 to 2.
        resumeCount++
        if (resumeCount > 2) resumeCount = 0

        // The callback is installed before tryShowNativeAd so it is in place for this resume's ad
        // attempt.
        AdCallbackHolder.callback = ResumeCallback(11, this)
        tryShowNativeAd()
    }
    override fun onScanResultCallback(result: com.king.camera.scan.AnalyzeResult) {
        // Cleared before opening the result, and onResume sets it again when the user returns.
        ScanState.scanningMode = false
        openResult(result.result.text)
        Log.d(logTag, "onScanResultCallback: " + result.result.text)
    }
    companion object {
        const val DEFAULT_MODE: Int = 0
        private const val SCAN_HIS = "scan_history_name"
    }
}
