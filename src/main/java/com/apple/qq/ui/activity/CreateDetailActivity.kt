/*
 * Shows the create-detail screen for one CreateBean taken from the intent. initContentView
 * inflates the layout, wires the title bar and sends a nested navigation host to a destination
 * chosen by the bean's title. The lifecycle callbacks keep created, paused and resumeCount
 * current. onResume registers a ResumeCallback and calls showAd, which loads a native ad into
 * adFrame only when the shared flags in MyGlobalContext and the local state allow it. A back press
 * requests an inlay ad before the screen goes back.
 */
package com.apple.qq.ui.activity

import handler.MainHandler
import nativead.NativeShowListenerQr
import adcallback.AdCallbackHolder
import views.ViewFinder
import store.NavControllers
import app.ads.show.AdShowHelper
import widgets.TitleBarBinding
import widgets.CreateDetailBinding
import resumecallbacks.ResumeCallback
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.listeners.ClickDispatcher
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R

class CreateDetailActivity: ConsentActivity() {
    private lateinit var binding: CreateDetailBinding
    private var createBean: CreateBean? = null
    var created = false
    /**
     * True from onPause until the next onResume; while it is set, showAd skips the native ad.
     */
    private var paused = false
    var hasLoaded = false
    /**
     * Counts resumes in a cycle of three: onResume takes it 1, 2, then 3 wraps to 0. showAd resets
     * it to 0 when it lets an ad through after a global pause.
     */
    private var resumeCount = 0
    val handler: MainHandler = MainHandler(this, Looper.getMainLooper(), 2)

    override fun initContentView() {
        // This is null when the extra is missing or is not a CreateBean. The title text is then
        // set to null and the when below matches no branch, so no navigate call is made.
        createBean = (intent.getSerializableExtra("args1") as? CreateBean)
        val view = layoutInflater.inflate(R.layout.activity_create_detail, null, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name in the message.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_frame))
        val menuTopView = ViewFinder.findChildViewById(R.id.menu_top, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.menu_top))
        val menuTop = TitleBarBinding.bind(menuTopView)
        // The inflated layout's root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = CreateDetailBinding(root, adFrame, menuTop)
        setContentView(root)
        //初始化顶部栏
        binding.menuTop.backButton.setOnClickListener(ClickDispatcher(4, this@CreateDetailActivity))
        binding.menuTop.titleView.text = createBean?.createTitle
        //设置导航到详情
        val navController = NavControllers.findNavController(this, R.id.nav_create_fragment)
        // The same bean is forwarded to the chosen destination under the same "args1" key.
        val bundle = Bundle().apply { putSerializable("args1", createBean) }
        when (createBean?.createTitle) {
            "Text" -> navController.navigate(R.id.navigation_text, bundle)
            "SMS" -> navController.navigate(R.id.navigation_sms, bundle)
            "Event" -> navController.navigate(R.id.navigation_event, bundle)
            "Email" -> navController.navigate(R.id.navigation_email, bundle)
            "Twitter" -> navController.navigate(R.id.navigation_twitter, bundle)
            "Location" -> navController.navigate(R.id.navigation_location, bundle)
            "Contact" -> navController.navigate(R.id.navigation_contact, bundle)
            "Wi-Fi" -> navController.navigate(R.id.navigation_wifi, bundle)
            "Instagram" -> navController.navigate(R.id.navigation_instagram, bundle)
            "WhatsApp" -> navController.navigate(R.id.navigation_whatsapp, bundle)
            "Website" -> navController.navigate(R.id.navigation_website, bundle)
            "CODABAR" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "CODE_39" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "CODE_93" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "CODE_128" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "PDF-417" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "EAN_13" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "ITF" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "UPC_A" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "EAN_8" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "AZTEC" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "DATA_MATRIX" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "UPC_E" -> navController.navigate(R.id.navigation_bar_code, bundle)
            "Telephone" -> navController.navigate(R.id.navigation_telephone, bundle)
        }
    }

    override fun onBackPressed() {
        //显示广告
        AdShowHelper.showInlayAdIfAvailable(this, ShowBean().apply {
            adSlotId = 1836303455254614016L
            byCover = false
            canContinueApply = true
        })
        // The inlay ad is requested before the default back handling runs.
        super.onBackPressed()
    }

    fun showAd() {
        // When the global pause flag is set, the ad waits for the second resume here, and that
        // resume clears both the counter and the flag. For example, resumeCount 1 returns early,
        // while 2 goes on and resets the counter to 0.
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
        // No ad is loaded before onCreate has run or while the activity is paused.
        if (created && !paused) {
            //展示广告
            AdShowHelper.showNativeAdIfAvailable(this, binding.adFrame, ShowBean().apply {
                adSlotId = 1836303224891248640L
                isHideMedia = true//不展示媒体
                canContinueApply = true//可以申请广告
                showNativeListener = NativeShowListenerQr(10, this@CreateDetailActivity)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared before showAd runs so that its !paused check can pass.
        paused = false
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        // Replaces whatever callback the shared holder held, so the screen resumed most recently
        // owns it.
        AdCallbackHolder.callback = ResumeCallback(9, this)
        showAd()
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
