/*
 * Shows a created image over an optional stencil background, with its text, and offers back,
 * beauty, save and share actions plus a native ad in the ad frame. initContentView takes the
 * CreateBean from the intent, looks up each required view or throws, builds the binding, applies
 * the background and decoded image, and wires the listeners. The lifecycle methods keep created,
 * paused and resumeCount, which showAd checks against the global paused and ad-showing flags
 * before it requests the ad. Each onResume first registers a resume callback in AdCallbackHolder
 * and then calls showAd. The back path reopens MainActivity with a cover ad request.
 */
package com.apple.qq.ui.activity

import handler.MainHandler
import holders.AdCallbackHolder
import nativecallbacks.NativeShowListenerQr
import resumecallbacks.ResumeCallbackQr
import viewutils.ViewFinder
import qrbinding.ResultCreateQrBinding
import widgets.TitleBarBinding
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.show.AdShowHelper
import app.ui.handlers.QrResultClickListener
import app.ui.handlers.ResultCreateClickListener
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.android.material.textview.MaterialTextView

class MyResultCreateQr : ConsentActivity() {

    lateinit var binding: ResultCreateQrBinding
    val uiHandler = MainHandler(this, Looper.getMainLooper(), 6)
    /**
     * Cycles through 1, 2 and back to 0 in onResume, and is reset to 0 by showAd when a global
     * pause is served.
     */
    var resumeCount = DEFAULT_VALUE
    var paused = false
    var adPending = false
    var createBean: CreateBean? = null
    var created = false

    override fun initContentView() {
        // A missing or wrong-typed extra gives null here, and every later read of createBean
        // tolerates that.
        createBean = intent.getSerializableExtra("args1") as? CreateBean
        val view = layoutInflater.inflate(R.layout.activity_result_create, null, false)

        // the layout lacks a view the screen needs
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout? ?: missingView(R.id.ad_frame)
        val beauty = ViewFinder.findChildViewById(R.id.beauty, view) as MaterialTextView? ?: missingView(R.id.beauty)
        val createImg = ViewFinder.findChildViewById(R.id.create_img, view) as ImageView? ?: missingView(R.id.create_img)
        val createImgBg = ViewFinder.findChildViewById(R.id.create_img_bg, view) as RelativeLayout? ?: missingView(R.id.create_img_bg)
        val createText = ViewFinder.findChildViewById(R.id.create_text, view) as TextView? ?: missingView(R.id.create_text)
        val menuTopView = ViewFinder.findChildViewById(R.id.menu_top, view) ?: missingView(R.id.menu_top)
        val menuTop = TitleBarBinding.bind(menuTopView)
        val save = ViewFinder.findChildViewById(R.id.save, view) as MaterialTextView? ?: missingView(R.id.save)
        val share = ViewFinder.findChildViewById(R.id.share, view) as MaterialTextView? ?: missingView(R.id.share)
        // The cast throws unless the layout root is a LinearLayout.
        val root = view as LinearLayout
        binding = ResultCreateQrBinding(root, adFrame, beauty, createImg, createImgBg, createText, menuTop, save, share)
        setContentView(root)
        binding.menuTop.back.setOnClickListener(ResultCreateClickListener(this, 0))
        // title
        binding.menuTop.title.text = "Create"

        var costContent = createBean?.createContent
        binding.createText.text = costContent


        var backgroundSrcId = createBean?.stencilBean?.createStencilBgId
        // The background is set only when both stencilBean and its id are present; otherwise the
        // layout's own background stays.
        if(backgroundSrcId != null) {
            binding.createImgBg.setBackgroundResource(backgroundSrcId)
        }

        var createByteResult = createBean?.createResultByte
        var bitmap: Bitmap?= null
        try {
            // A null byte array skips decoding, and undecodable bytes make decodeByteArray return
            // null, so the image view may be cleared.
            bitmap = createByteResult?.let { BitmapFactory.decodeByteArray(it,0, it.size) }
        }catch (e: java.lang.Exception){
            // an undecodable image leaves the bitmap empty
        }
        binding.createImg.setImageBitmap(bitmap)

        val imgBg = binding.createImgBg
        // Save and share receive the background container, not the bitmap, so they work on the
        // view that holds the image over its stencil.
        val saveClick = QrResultClickListener(this, imgBg, 0)
        binding.save.setOnClickListener(saveClick)
        binding.beauty.setOnClickListener(ResultCreateClickListener(this, 1))
        binding.share.setOnClickListener(QrResultClickListener(this, imgBg, 1))
    }


    fun showAd() {
        val globalPaused = MyGlobalContext.activityPaused
        val adShowingT = MyGlobalContext.adShowing

        if (globalPaused) {
            // While the global pause flag is set, only the resume that brings the count to 2 may
            // show an ad; for example, the first resume (count 1) returns here.
            if (resumeCount != 2) {
                return
            }
            resumeCount = 0
            // Resetting both the count and the global flag means the next call is gated by
            // adShowing instead.
            MyGlobalContext.activityPaused = false
        } else {
            if (adShowingT) {
                return
            }
        }

        // paused
        if (!created || paused) {
            // Skips the request until onCreate has finished its super call, and while the screen
            // is paused.
            return
        }

        var showBean = ShowBean()
        showBean.adSlotId = NATIVE_AD_SLOT_ID
        showBean.isHideMedia = true
        showBean.canContinueApply = true
        showBean.showNativeListener = NativeShowListenerQr(12, this)
        AdShowHelper.showNativeAdIfAvailable(this, binding.adFrame, showBean)
    }

    override fun onBackPressed() {
        var intent = Intent(this, MainActivity::class.java)
        intent.putExtra("arg1", true)
        intent.putExtra("arg2", 2)
        // Starting MainActivity and requesting the cover ad both happen before
        // super.onBackPressed, while this activity is still running.
        startActivity(intent)

        var showBean = ShowBean()
        showBean.adSlotId = COVER_AD_SLOT_ID
        showBean.byCover = true
        showBean.canContinueApply = true
        AdShowHelper.showInlayAdIfAvailable(this, showBean)
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onResume() {
        super.onResume()

        paused = false

        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }

        // Registered before showAd runs, replacing any earlier callback in the holder.
        AdCallbackHolder.resumeCallback = ResumeCallbackQr(11, this)
        showAd()
    }

    override fun onPause() {
        super.onPause()

        // Makes any showAd call between onPause and the next onResume return early.
        paused = true
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // ad slot ids at the ad service
        private const val NATIVE_AD_SLOT_ID = 0L
        private const val COVER_AD_SLOT_ID = 0L
    }
}
