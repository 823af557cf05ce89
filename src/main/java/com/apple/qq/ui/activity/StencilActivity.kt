/*
 * Builds a two-column grid of stencil samples from paired background and QR image resources, and
 * requests ads as the screen moves through its lifecycle. initContentView inflates the layout,
 * checks each required child view in turn, then fills and attaches the grid adapter. onResume
 * counts resumes, registers a scan callback for this activity and calls showAd. showAd reads
 * shared global flags to decide whether a native ad goes into the ad frame. Pressing back asks
 * AdShowHelper for an inlay ad before the default back handling runs.
 */
package com.apple.qq.ui.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.AdCallbackHolder
import nativeshow.NativeShowListenerQr
import app.ads.show.AdShowHelper
import app.ui.adapter.StencilAdapter
import binding.CreateBinding
import handler.MainHandler
import app.ui.listeners.ClickDispatcher
import app.ui.scan.ScanHandler
import widgets.TitleBarBinding
import views.ViewFinder
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.bean.StencilBean
import com.breeze.code.cool.R
import java.util.ArrayList

class StencilActivity : ConsentActivity() {

    companion object {

        const val DEFAULT_STATE = 0
    }

    /**
     * Cycles 1, 2, 0 across resumes because onResume increments it and resets it once it passes 2;
     * showAd acts on the value 2.
     */
    var resumeCount = 0
    lateinit var binding: CreateBinding
    /**
     * Set by onPause and cleared by onResume; showAd skips the native ad while it is true.
     */
    var isPaused = false
    var isLoading = false
    var adapter: StencilAdapter? = null
    /**
     * Set only in onCreate; it keeps showAd from requesting an ad before the activity has been
     * created.
     */
    var isCreated = false
    val handler = MainHandler(this, Looper.getMainLooper(), 9)

    override fun initContentView() {
        val view = layoutInflater.inflate(R.layout.activity_stencil, null, false)
        // id of the child view looked up last, reported if it is missing
        var id = R.id.ad_frame
        // The lookups are nested so that id always holds the last ID tried. If stencil_recycle is
        // missing, for example, id is already stencil_recycle, and the fall-through below names
        // that view in the exception.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            id = R.id.stencil_recycle
            val stencilRecycle = ViewFinder.findChildViewById(R.id.stencil_recycle, view) as RecyclerView?
            if (stencilRecycle != null) {
                id = R.id.stencil_top
                val stencilTop: View? = ViewFinder.findChildViewById(R.id.stencil_top, view)
                if (stencilTop != null) {
                    val stencilTopBinding = TitleBarBinding.bind(stencilTop)
                    // Assumes the layout root is a LinearLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as LinearLayout
                    binding = CreateBinding(root, adFrame, stencilRecycle, stencilTopBinding)
                    setContentView(root)

                    (binding.stencilTop.backButton as ImageView).setOnClickListener(ClickDispatcher(6, this))
                    (binding.stencilTop.titleView as TextView).text = "Stencil"
                    val layoutManager = GridLayoutManager(this, 2)
                    binding.stencilRecycle.layoutManager = layoutManager
                    adapter = StencilAdapter()
                    val items: MutableList<StencilBean> = ArrayList()
                    // A null array leaves the list empty. index pairs each background with the QR
                    // image at the same position, so the QR array needs an entry for every
                    // background.
                    val array = getStencilBgArray()
                    var index = 0
                    array?.forEach {
                        val item = StencilBean().apply {
                            createStencilBgId = it
                            createQrImageId = getQrImageIdArray()[index]
                        }
                        items.add(item)
                        index++
                    }
                    // All adapter fields are set before the adapter is attached, so the
                    // RecyclerView's first bind sees them.
                    adapter!!.activity = this
                    adapter!!.enabled = false
                    adapter!!.createBean = null
                    adapter!!.items = items
                    binding.stencilRecycle.adapter = adapter
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 显示广告
     */
    fun showAd() {
        // When the global paused flag is set, the ad goes ahead only on a resume where resumeCount
        // is 2, and both the flag and the counter are cleared then. Otherwise the ad is skipped
        // while another ad is showing.
        val isBackActivity = MyGlobalContext.activityPaused
        val isAdShowing = MyGlobalContext.adShowing
        if (isBackActivity) {
            if (resumeCount == 2) {
                MyGlobalContext.activityPaused = false
                resumeCount = 0
            } else {
                return
            }
        } else if (isAdShowing) {
            return
        }
        // Both guards must pass after the flag checks, so a call before onCreate or while paused
        // does nothing.
        if (isCreated && !isPaused) {
            val nativeShowBean = ShowBean().apply {
                adSlotId = 1836299077086220288L
                isHideMedia = true
                canContinueApply = true
                showNativeListener = NativeShowListenerQr(13, this@StencilActivity)
            }
            AdShowHelper.showNativeAdIfAvailable(this, binding.adFrame, nativeShowBean)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val builder = ShowBean().apply {
            adSlotId = 1836298655768121344L
            byCover = false
            canContinueApply = true
        }
        // The ad request is made before super.onBackPressed, while the activity is still in place.
        AdShowHelper.showInlayAdIfAvailable(this, builder)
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
        // Example: starting from 0, three resumes give 1, 2, then 3, which resets to 0.
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        // The global callback is replaced on every resume, so it points at this activity while it
        // is in front.
        AdCallbackHolder.callback = ScanHandler(14, this)
        showAd()
    }
}
