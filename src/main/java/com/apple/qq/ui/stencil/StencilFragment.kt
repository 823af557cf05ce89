/*
 * Shows a one-column list of stencil items built from the host activity's background and QR image
 * arrays, and tries to show a native ad in a frame above it. onCreateView builds the binding by
 * hand, onViewCreated fills the list, and each onResume installs the global native listener and
 * then attempts the ad. Whether the ad is tried depends on shared state: canShow, set in onCreate;
 * isInTheBackground, toggled by onPause and onResume; and specialTimes, a resume counter that
 * works with the global activityPaused and adShowing flags.
 */
package com.apple.qq.ui.stencil

import callback.AdCallbackHolder
import androidx.core.content.ContextCompat
import listener.ListenerCallback
import binding.StencilBinding
import app.ads.show.AdShowHelper
import app.appid.store.ShowNativeListener
import app.fetch.FetchState
import app.ui.adapter.StencilAdapter
import stencil.handler.PredicateHolder
import stencil.handler.StencilHandler
import views.ViewFinder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.bean.StencilBean
import com.breeze.code.cool.R

class StencilFragment : Fragment() {
    private var _binding: StencilBinding? = null
    private var stencilAdapter: StencilAdapter? = null
    val handler = StencilHandler(this, Looper.getMainLooper())
    /**
     * Stays false until onCreate runs, so displayContentAd does nothing before then.
     */
    var canShow = false
    private var isInTheBackground = false
    /**
     * Goes up on each resume and wraps after 2, giving 1, 2, 0, 1, and so on; isVisibleToShowAd
     * also resets it to 0 when it lets an ad through.
     */
    private var specialTimes = 0
    var onShowSuccess = false

    fun displayContentAd() {
        if (!isVisibleToShowAd() || !canShow || isInTheBackground) {
            return
        }

        // Becomes null if the host is not a ConsentActivity; the null is passed on to the helper
        // unchanged.
        val consentActivity = activity as? ConsentActivity
        val contentAdParam = binding.adFrame
        val showBean = ShowBean().apply {
            adSlotId = 1836299077086220288
            isHideMedia = true
            canContinueApply = true
            showNativeListener = ShowNativeListener(this@StencilFragment)
        }
        AdShowHelper.showNativeAdIfAvailable(consentActivity, contentAdParam, showBean)

    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun initGlobalNativeListener() {
        // Replaced on every resume so native ad callbacks go to this fragment instance.
        AdCallbackHolder.nativeListener = ListenerCallback(15, this)
    }

    private fun initRecycleView() {
        val context = activity as? ConsentActivity
        binding.stencilRecycle.layoutManager = GridLayoutManager(this.context, 1)
        stencilAdapter = StencilAdapter().also {
            val stencilList = initStencilList(context)
            it.activity = context
            it.enabled = false
            it.createBean = null
            it.items = stencilList
        }

        binding.stencilRecycle.adapter = stencilAdapter
    }

    /**
     * Returns an empty list when the context or its background array is null.
     */
    private fun initStencilList(context: ConsentActivity?): List<StencilBean> {
        val stencilList = ArrayList<StencilBean>()
        if (context != null) {
            val stencilBgArray = context.getStencilBgArray()
            if (stencilBgArray != null) {
                for ((idx, id) in stencilBgArray.withIndex()) {
                    val stencilBean = StencilBean().apply {
                        createStencilBgId = id
                        // Uses the background index to read the QR array, so that array must have
                        // an entry at every background index.
                        createQrImageId = context.getQrImageIdArray()[idx]
                    }
                    stencilList.add(stencilBean)
                }
            }
        }
        return stencilList
    }

    private fun initView() {
        initRecycleView()
    }

    /**
     * While activityPaused is set, an ad is allowed only when specialTimes is exactly 2. For
     * example, after resumes 1 and 2 the count is 2, so this returns true, sets the count to 0 and
     * clears the flag. Otherwise the result is simply whether no ad is showing.
     */
    private fun isVisibleToShowAd(): Boolean {
        val activityPaused = MyGlobalContext.activityPaused
        val adShowing = MyGlobalContext.adShowing
        if (activityPaused) {
            /* 标记为真时，仅当 specialTimes 为 2 时才展示，并重置计数与标记 */
            if (specialTimes == 2) {
                specialTimes = 0
                MyGlobalContext.activityPaused = false
                return true
            }
            return false
        }
        return !adShowing
    }

    fun obtainRefreshTime(): Long {
        // Takes any entry that matches the filter, not a fixed one.
        val extensionBean = FetchState.fetchInfo?.ahfyrlwqwxmvo?.stream()
            ?.filter(PredicateHolder.extensionFilter)
            ?.findAny()?.orElse(null)
        // The value is in seconds and defaults to 5 when no entry is found, so the result is 5 *
        // 1000 = 5000 ms.
        val refreshInterval = extensionBean?.qlqzwcidusbz?.toInt() ?: 5
        return refreshInterval * 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canShow = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_stencil, container, false)
        // Looks up the views by ID; if either one is missing, a NullPointerException is thrown
        // that names the resource.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            val stencilRecycle = ViewFinder.findChildViewById(R.id.stencil_recycle, view) as RecyclerView?
            if (stencilRecycle != null) {
                _binding = StencilBinding(view as LinearLayout, adFrame, stencilRecycle)
                return binding.root
            } else {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.stencil_recycle)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ad_frame)}")
        }
    }

    /**
     * Works only after onCreateView has assigned _binding, and throws before that.
     */
    private val binding get() = _binding!!

    override fun onPause() {
        super.onPause()
        isInTheBackground = true
    }

    override fun onResume() {
        super.onResume()
        isInTheBackground = false
        // A third resume takes the count to 3, which wraps it back to 0.
        specialTimes++
        if (specialTimes > 2) {
            specialTimes = 0
        }
        initGlobalNativeListener()
        // Runs after the listener is installed, so any callbacks from this attempt go to this
        // fragment.
        displayContentAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because initRecycleView needs the binding that onCreateView has just created.
        initView()
    }

    companion object {
        private const val MSG_DISPLAY = 9

        private const val TAG = "StencilFragment"

        @JvmStatic
        fun test(any: Any?): Boolean = handlers.StencilFilter.instance(any)
    }

}
