/*
 * Screen listing the QR and barcode types that can be created, in a three-column grid, and
 * requesting ads around its lifecycle. initContentView builds one flat list: a "QR Code" header,
 * twelve QR types, a "BarCode" header, then twelve barcode formats, each carrying the StencilBean
 * received under "args1". onResume counts resumes, installs a resume callback and calls
 * maybeShowInterstitial. That method checks the MyGlobalContext flags and the local created and
 * paused flags before requesting a native ad into adFrame.
 */
package com.apple.qq.ui.activity

import holders.AdCallbackHolder
import handlers.MainHandler

import app.ads.show.AdShowHelper
import app.ui.adapter.CreateTypeAdapter
import viewbindings.CreateBinding
import lottie.cache.CacheHolder
import lottie.cache.ResumeCallback
import app.ui.listeners.ClickDispatcher

import android.os.Bundle
import android.os.Looper

import androidx.recyclerview.widget.GridLayoutManager

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.bean.StencilBean
import com.breeze.code.cool.R

import java.io.Serializable
import java.util.ArrayList

class CreateActivity : ConsentActivity() {


    var stencilBean: StencilBean? = null

    lateinit var binding: CreateBinding

    @JvmField val handler = MainHandler(this, Looper.getMainLooper(), 1)
    var paused = false
    @JvmField var created = false
    var resumeCount = 0
    @JvmField var adDismissed = false



    var createAdapter: CreateTypeAdapter? = null

    companion object {
        /**
         * Paired by position with createTitles in initContentView, so the two arrays must keep the
         * same order and length (12 each).
         */
        @JvmField
        val createIconIds: Array<Int?> = arrayOf(
            R.mipmap.ic_create_text, R.mipmap.ic_create_website,
            R.mipmap.ic_create_wifi, R.mipmap.ic_create_event,
            R.mipmap.ic_create_contact, R.mipmap.ic_create_sms,
            R.mipmap.ic_create_location, R.mipmap.ic_create_telephone,
            R.mipmap.ic_create_email, R.mipmap.ic_create_twitter,
            R.mipmap.ic_create_ins, R.mipmap.ic_create_whats_app
        )
        @JvmField
        val createTitles: Array<String?> = arrayOf(
            "Text", "Website", "Wi-Fi",
            "Event", "Contact", "SMS",
            "Location", "Telephone", "Email",
            "Twitter", "Instagram", "WhatsApp",

            )

        /**
         * Paired by position with barcodeFormats in the same way (12 each).
         */
        @JvmField
        val barcodeIconIds: Array<Int?> = arrayOf(
            R.mipmap.ic_create_aztec, R.mipmap.ic_create_pdf417,
            R.mipmap.ic_create_ean8, R.mipmap.ic_create_wan13,
            R.mipmap.ic_create_upce, R.mipmap.ic_create_upca,
            R.mipmap.ic_create_code39, R.mipmap.ic_create_code93,
            R.mipmap.ic_create_code128, R.mipmap.ic_create_itf,
            R.mipmap.ic_create_codebar, R.mipmap.ic_create_data_matrix
        )

        @JvmField
        val barcodeFormats: Array<String?> = arrayOf(
            "AZTEC", "PDF-417",
            "EAN_8", "EAN_13",
            "UPC_E", "UPC_A",
            "CODE_39", "CODE_93",
            "CODE_128", "ITF",
            "CODABAR", "DATA_MATRIX"
        )
    }

    override fun initContentView() {

        val serializableExtra: Serializable? = intent.getSerializableExtra("args1")
        stencilBean = serializableExtra as? StencilBean

        binding = CreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.menuTop.backButton.setOnClickListener(ClickDispatcher(3, this ))
        binding.menuTop.titleText.text = "Create"

        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.createRecycle.layoutManager = gridLayoutManager
        createAdapter = CreateTypeAdapter()
        val createTypeBeans = ArrayList<CreateBean?>()


        val topCreateBean = CreateBean()
        // Type 0 marks a title-only header bean, while type 1 beans also carry an icon and the
        // stencil.
        topCreateBean.createType = 0
        topCreateBean.createTitle = "QR Code"

        createTypeBeans.add(topCreateBean)

        var q = 0
        for (createIconId in createIconIds) {
            val createBean = CreateBean()
            createBean.stencilBean = stencilBean
            createBean.createType = 1
            // !! throws on a null entry; the array type is nullable, but every entry is a resource
            // id.
            createBean.createTypeImageId = createIconId!!
            createBean.createTitle = createTitles[q++]
            createTypeBeans.add(createBean)
        }


        val bottomCreateBean = CreateBean()
        bottomCreateBean.createType = 0
        bottomCreateBean.createTitle = "BarCode"

        createTypeBeans.add(bottomCreateBean)

        // q is reset so that barcode titles start from barcodeFormats[0] rather than continuing
        // past the QR titles.
        q = 0
        for (barcodeIconId in barcodeIconIds) {
            val createBean = CreateBean()
            createBean.stencilBean = stencilBean
            createBean.createType = 1
            createBean.createTypeImageId = barcodeIconId!!
            createBean.createTitle = barcodeFormats[q++]
            createTypeBeans.add(createBean)
        }

        createAdapter!!.activity = this
        createAdapter!!.items = createTypeBeans
        binding.createRecycle.adapter = createAdapter

    }


    override fun onBackPressed() {

        val showBean = ShowBean()

        showBean.adSlotId = 1836302298047057920

        showBean.byCover = false
        showBean.canContinueApply = true
        AdShowHelper.showInlayAdIfAvailable(this, showBean)

        // The ad request is made first, while the activity is still in the foreground, and the
        // default back handling follows.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    fun maybeShowInterstitial() {
        val activityPaused = MyGlobalContext.activityPaused
        val adShowing = MyGlobalContext.adShowing
        // While the global paused flag is set, only continue on the second resume
        if (activityPaused) {
            // Example: if resumeCount is 0 when the flag is set, the next resume makes it 1 and
            // returns here. The one after makes it 2, which clears both the counter and the flag
            // and goes on.
            if (resumeCount != 2) return
            resumeCount = 0
            MyGlobalContext.activityPaused = false
        } else if (adShowing) return

        // created turns true only after super.onCreate returns. paused is cleared at the start of
        // onResume, so a call from there passes this check; binding must already be inflated for
        // adFrame.
        if (!created) return
        if (paused) return

        val showBean1 = ShowBean()
        showBean1.adSlotId = 1836302958432227328
        showBean1.isHideMedia = true
        showBean1.canContinueApply = true
        showBean1.showNativeListener = CacheHolder(10, this)
        AdShowHelper.showNativeAdIfAvailable(this, binding.adFrame, showBean1)
    }

    override fun onResume() {
        super.onResume()
        paused = false

        // The counter cycles 1, 2, 0, and only the value 2 matters to maybeShowInterstitial.
        resumeCount++
        if (resumeCount > 2) resumeCount = 0

        // The holder is reassigned on every resume, so it refers to the activity that was resumed
        // most recently.
        AdCallbackHolder.callback = ResumeCallback(8, this)
        maybeShowInterstitial()
    }


}
