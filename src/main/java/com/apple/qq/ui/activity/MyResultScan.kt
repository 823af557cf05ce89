/*
 * Shows one scan result passed in through the intent and places ads around it. initContentView
 * reads a ScanBean from the "arg1" extra, binds each required view in turn, fills in the texts and
 * wires up the buttons. The lifecycle methods keep isCreated, isPaused and resumeCount current.
 * onResume then calls showNativeAd, which reads those fields together with the global flags in
 * MyGlobalContext. A back press opens MainActivity and requests an inlay ad before the screen
 * closes.
 */
package com.apple.qq.ui.activity

import handlers.MainHandler
import callbacks.AdCallbackHolder
import bindings.ResultScanBinding
import widgets.TitleBarBinding
import widgets.NativeAdCallback
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.show.AdShowHelper
import app.ui.handlers.ScanResultClickListener
import views.ViewFinder
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Date
import lottie.cache.CacheHolder

class MyResultScan() : ConsentActivity() {

    val handler = MainHandler(this, Looper.getMainLooper(),7)
    lateinit var binding: ResultScanBinding
    var scanBean:ScanBean? = null
    /**
     * Set in onPause and cleared in onResume; showNativeAd only requests an ad while this is
     * false.
     */
    var isPaused:Boolean = false
    @JvmField var isEnabled:Boolean = false
    var isCreated:Boolean = false
    /**
     * Counts resumes and wraps: successive resumes give 1, 2, then 3, which resets to 0.
     * showNativeAd also resets it to 0 when it clears the global pause flag.
     */
    var resumeCount:Int = 0
    companion object {
        const val RESET_COUNT = 0
    }

    override fun initContentView() {
        // as? gives null when the extra is missing or has another type; the result texts then
        // become null and the time falls back to now.
        scanBean = intent.getSerializableExtra("arg1") as? ScanBean
        val inflate: View = layoutInflater.inflate(R.layout.activity_result_scan,null,false)
        // Id of the first required view that could not be found; null once all are bound
        var missingId: Int? = R.id.ad_frame
        val adFrame: FrameLayout? = ViewFinder.findChildViewById(R.id.ad_frame, inflate) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.copy
            val copy: MaterialTextView? = ViewFinder.findChildViewById(R.id.copy, inflate) as MaterialTextView?
            if (copy != null) {
                missingId = R.id.ic_scan_identify
                val icScanIdentify: ImageView? =
                    ViewFinder.findChildViewById(R.id.ic_scan_identify, inflate) as ImageView?
                if (icScanIdentify != null) {
                    missingId = R.id.menu_top
                    val menuTop: View? = ViewFinder.findChildViewById(R.id.menu_top, inflate)
                    if (menuTop != null) {
                        val bind: TitleBarBinding = TitleBarBinding.bind(menuTop)
                        missingId = R.id.scan_result1
                        val scanResult1: TextView? =
                            ViewFinder.findChildViewById(R.id.scan_result1, inflate) as TextView?
                        if (scanResult1 != null) {
                            missingId = R.id.scan_result2
                            val scanResult2: TextView? =
                                ViewFinder.findChildViewById(R.id.scan_result2, inflate) as TextView?
                            if (scanResult2 != null) {
                                missingId = R.id.scan_result_time
                                val scanResultTime: TextView? =
                                    ViewFinder.findChildViewById(R.id.scan_result_time, inflate) as TextView?
                                if (scanResultTime != null) {
                                    missingId = R.id.scan_result_type
                                    val scanResultType: TextView? =
                                        ViewFinder.findChildViewById(R.id.scan_result_type, inflate) as TextView?
                                    if (scanResultType != null) {
                                        missingId = R.id.share
                                        val share: MaterialTextView? = ViewFinder.findChildViewById(R.id.share, inflate) as MaterialTextView?
                                        if (share != null) {
                                           // The inflated root must be a LinearLayout, or this
                                           // cast throws. The binding is only assigned here, after
                                           // every lookup has succeeded.
                                           binding = ResultScanBinding(inflate as LinearLayout, adFrame, copy, bind, scanResult1, scanResult2, scanResultTime, scanResultType, share)
                                            missingId = null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A non-null id means one lookup failed and binding was never set. Throwing here keeps the
        // code below from reading an uninitialized lateinit.
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(missingId)))
        }
        setContentView(inflate)
        // The same listener class is attached with 0 for the back button, 1 for share and 2 for
        // copy.
        binding.menuTop.backButton.setOnClickListener(ScanResultClickListener(this,0))
        binding.menuTop.titleText.text = "Scan"
        binding.scanResult1.text = scanBean?.scanResult
        binding.scanResult2.text = "Scan"
        binding.scanResultType.text =  scanBean?.scanResult
        // No locale is passed, so the default locale formats the date, e.g. "2024-01-05 09:30".
        val dateFormat = SimpleDateFormat ("yyyy-MM-dd HH:mm")
        // A null time shows the moment the screen was built.
        val currentTime :Long = scanBean?.time?:System.currentTimeMillis()
        val currentDate = Date(currentTime)
        binding.scanResultTime.text = dateFormat.format(currentDate)
        val clickListener1 = ScanResultClickListener(this,1)
        binding.share.setOnClickListener(clickListener1)
        val clickListener2 = ScanResultClickListener(this,2)
        binding.copy.setOnClickListener(clickListener2)
    }
    // Shows the native ad unless the global flags hold it back; a set pause flag is only cleared on the second resume
    fun showNativeAd() {
        val paused = MyGlobalContext.activityPaused
        val adShowing = MyGlobalContext.adShowing
        // With the global pause flag set, only the second resume clears it and goes on. A
        // resumeCount of 1 returns early. Example: resumeCount 2 becomes 0, the flag becomes
        // false, and the ad request proceeds. The adShowing flag is only consulted when the pause
        // flag is clear.
        if (paused) {
            if (resumeCount==2){
                resumeCount = RESET_COUNT
                MyGlobalContext.activityPaused = false
            }
            else{
                return
            }
        }
        else{
            if (adShowing){
                return
            }
        }
        // Requires onCreate to have run and the activity not to be paused.
        if (isCreated && !isPaused){
            val showMaterial = ShowBean()
            showMaterial.adSlotId = 1836298113742540800L
            showMaterial.isHideMedia = true
            showMaterial.canContinueApply = true
            showMaterial.showNativeListener = NativeAdCallback(11,this)

            // The ad is drawn into the ad_frame container of the bound layout.
            AdShowHelper.showNativeAdIfAvailable(this@MyResultScan,binding.adFrame,showMaterial)

            return
        }
        return
    }
    override fun onBackPressed() {


        Log.d("MyResultScan", "onBackPressed: ")
        val intent = Intent(MyResultScan@this, MainActivity::class.java)
        val arg1 = "arg1"
        // MainActivity receives "arg1" = true and "arg2" = 0.
        intent.putExtra(arg1,true)
        val arg2 = "arg2"
        intent.putExtra(arg2,0)
        startActivity(intent)
        val showBean = ShowBean()
        showBean.adSlotId = 1836609703691948032L
        showBean.byCover = true
        showBean.canContinueApply = true
        // The inlay ad request is made after MainActivity has been started.
        AdShowHelper.showInlayAdIfAvailable(this,showBean)
        // Called last, so the navigation and the ad request happen before this activity finishes.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // The wrap keeps resumeCount within 0 to 2, which is the range showNativeAd checks
        // against.
        resumeCount ++
        if (resumeCount >2){
            resumeCount = RESET_COUNT
        }
        // The callback is registered before showNativeAd, so it is already in place when an ad is
        // requested.
        AdCallbackHolder.callback = CacheHolder(13,this)
        showNativeAd()
    }
}
