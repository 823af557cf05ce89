/*
 * Routes clicks from the create, history, stencil and result screens to one action, chosen by an
 * integer mode fixed at construction. Two untyped captured objects are cast per mode, and their
 * roles swap between branches. Most branches that open a screen pass a bean as the extra "args1",
 * then request an inlay ad through AdShowHelper with a ShowBean built by buildShow. Some branches
 * also finish the hosting activity. A mode that does not match its captured objects fails with
 * ClassCastException only when the view is clicked.
 */
package app.ui.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.ads.show.AdShowHelper
import app.ui.adapter.CreateHistoryAdapter
import app.ui.adapter.CreateTypeAdapter
import app.ui.adapter.ScanHistoryAdapter
import app.ui.adapter.StencilAdapter
import com.apple.qq.ui.activity.BaseActivity
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.MyResultCreateBar
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.activity.MyResultScan
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.bean.StencilBean
import com.apple.qq.ui.create.BarcodeFragment
import com.apple.qq.ui.create.ContactFragment
import com.apple.qq.ui.create.EmailFragment
import com.apple.qq.ui.create.EventFragment
import com.apple.qq.ui.create.InstagramFragment
import com.apple.qq.ui.create.LocationFragment
import com.apple.qq.ui.create.SmsFragment
import com.apple.qq.ui.create.TelephoneFragment
import com.apple.qq.ui.create.TextFragment
import com.apple.qq.ui.create.TwitterFragment
import com.apple.qq.ui.create.WebsiteFragment
import com.apple.qq.ui.create.WhatsAppFragment
import com.apple.qq.ui.create.WifiFragment

/**
 * Click listener shared by several screens and adapters.
 *
 * [mode] selects the action; [adapter] and [target] are the two captured objects
 * the action works on (their roles depend on the mode).
 */
class CreateOptionClickListener(
    private val adapter: Any?,
    private val mode: Int,
    private val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Modes 0 to 16 each map to one branch. Any value outside that range falls to the stencil
        // branch at the end.
        when (mode) {
            MODE_CREATE_TYPE -> {
                val a = adapter as CreateTypeAdapter
                a.activity?.let { act ->
                    act.startActivity(
                        Intent(a.activity, CreateDetailActivity::class.java).apply {
                            // The type's bean is the second captured object; a null target fails
                            // this non-null cast.
                            putExtra("args1", target as CreateBean)
                        },
                    )
                }
                // The ad request runs after the start attempt and also runs when the adapter has
                // no activity, since it is outside the let.
                AdShowHelper.showInlayAdIfAvailable(
                    a.activity,
                    buildShow(1836302298047057920),
                )
            }
            MODE_CREATE_OPTION_RESULT -> {
                // A null bitmap is allowed by this cast and is passed on as is.
                val a = target as Bitmap?
                (adapter as MyResultCreateBar).shareBitmap(a)
            }
            // Modes 1 to 13 all pass the fragment first, its hosting activity second, plus the
            // clicked view. This is plain let, not ?.let, so a null adapter is not skipped and
            // fails the non-null cast.
            MODE_BARCODE_SUBMIT -> adapter.let { BarcodeFragment.onSubmitClick(it as BarcodeFragment, target as BaseActivity, view) }
            MODE_CONTACT_SUBMIT -> adapter.let { ContactFragment.onSubmitClick(it as ContactFragment, target as BaseActivity, view) }
            MODE_EMAIL_SUBMIT -> adapter.let { EmailFragment.onSubmitClick(it as EmailFragment, target as BaseActivity, view) }
            // Modes 4 to 7 call instance methods instead and take the activity as a nullable
            // ConsentActivity. The clicked view is not passed to them.
            MODE_EVENT_SUBMIT -> (adapter as EventFragment).submitEvent(target as ConsentActivity?)
            MODE_INSTAGRAM_SUBMIT -> (adapter as InstagramFragment).submitUsername(target as ConsentActivity?)
            MODE_LOCATION_SUBMIT -> (adapter as LocationFragment).submitLocation(target as ConsentActivity?)
            MODE_SMS_SUBMIT -> (adapter as SmsFragment).submitSms(target as ConsentActivity?)
            MODE_PHONE_SUBMIT -> adapter.let { TelephoneFragment.onPhoneSubmitClick(it as TelephoneFragment, target as BaseActivity, view) }
            MODE_TEXT_SUBMIT -> adapter.let { TextFragment.onTextSubmitClick(it as TextFragment, target as BaseActivity, view) }
            MODE_TWITTER_SUBMIT -> adapter.let { TwitterFragment.onTwitterSubmitClick(it as TwitterFragment, target as BaseActivity, view) }
            MODE_WEBSITE_SUBMIT -> adapter.let { WebsiteFragment.onWebsiteSubmitClick(it as WebsiteFragment, target as BaseActivity, view) }
            MODE_WHATSAPP_SUBMIT -> adapter.let { WhatsAppFragment.onCreateClick(it as WhatsAppFragment, target as BaseActivity, view) }
            MODE_WIFI_SUBMIT -> adapter.let { WifiFragment.onCreateClick(it as WifiFragment, target as BaseActivity, view) }
            MODE_CREATE_HISTORY -> {
                // Here the bean is the first captured object and the adapter the second.
                val a = target as CreateHistoryAdapter
                // A null bean fails the isResultQr test, so it takes the else branch and opens the
                // barcode result screen with a null extra.
                val createBean: CreateBean? = adapter as CreateBean?
                if (createBean != null && createBean.isResultQr) {
                    a.activity?.let { act ->
                        act.startActivity(
                            Intent(a.activity, MyResultCreateQr::class.java).apply {
                                putExtra("args1", createBean)
                            },
                        )
                    }
                    AdShowHelper.showInlayAdIfAvailable(
                        a.activity,
                        buildShow(1836299875572518912),
                    )
                    // The history screen is finished after the result screen is started, so back
                    // from the result does not return to it.
                    a.activity?.finish()
                } else {
                    a.activity?.let { act ->
                        act.startActivity(
                            Intent(a.activity, MyResultCreateBar::class.java).apply {
                                putExtra("args1", createBean)
                            },
                        )
                    }
                    AdShowHelper.showInlayAdIfAvailable(
                        a.activity,
                        buildShow(1836299875572518912),
                    )
                    // Both branches, and the scan history branch, use the same ad slot.
                    a.activity?.finish()
                }
            }
            MODE_SCAN_HISTORY -> {
                val a = adapter as ScanHistoryAdapter
                a.activity?.let { act ->
                    act.startActivity(
                        Intent(a.activity, MyResultScan::class.java).apply {
                            // The scan bean travels under the key "arg1", so MyResultScan must
                            // read that key.
                            putExtra("arg1", target as ScanBean)
                        },
                    )
                }
                AdShowHelper.showInlayAdIfAvailable(
                    a.activity,
                    buildShow(1836299875572518912),
                )
            }
            else -> {
                val a = adapter as StencilAdapter
                // When enabled, the stencil is stored on the adapter's own create bean and the
                // create task starts in place, with no new screen and no ad. Otherwise a new
                // CreateActivity opens with the stencil, followed by an ad.
                if (a.enabled) {
                    // If the adapter has no create bean, the assignment is skipped, but
                    // startCreateTask still runs and receives null.
                    a.createBean?.stencilBean = target as StencilBean
                    a.activity?.startCreateTask(a.createBean)
                } else {
                    a.activity?.let { act ->
                        act.startActivity(
                            Intent(a.activity, CreateActivity::class.java).apply {
                                putExtra("args1", target as StencilBean)
                            },
                        )
                    }
                    AdShowHelper.showInlayAdIfAvailable(
                        a.activity,
                        buildShow(1836298655768121344),
                    )
                }
            }
        }
    }

    /**
     * Each request sets byCover and canContinueApply to true; only the slot id differs between
     * call sites.
     */
    private fun buildShow(adSlotId: Long): ShowBean = ShowBean().apply {
        this.adSlotId = adSlotId
        this.byCover = true
        this.canContinueApply = true
    }

    /**
     * The mode numbers are not in declaration order: create type is 14, and the history modes are
     * 15 and 16.
     */
    companion object {
        private const val MODE_CREATE_TYPE = 14
        private const val MODE_CREATE_OPTION_RESULT = 0
        private const val MODE_BARCODE_SUBMIT = 1
        private const val MODE_CONTACT_SUBMIT = 2
        private const val MODE_EMAIL_SUBMIT = 3
        private const val MODE_EVENT_SUBMIT = 4
        private const val MODE_INSTAGRAM_SUBMIT = 5
        private const val MODE_LOCATION_SUBMIT = 6
        private const val MODE_SMS_SUBMIT = 7
        private const val MODE_PHONE_SUBMIT = 8
        private const val MODE_TEXT_SUBMIT = 9
        private const val MODE_TWITTER_SUBMIT = 10
        private const val MODE_WEBSITE_SUBMIT = 11
        private const val MODE_WHATSAPP_SUBMIT = 12
        private const val MODE_WIFI_SUBMIT = 13
        private const val MODE_CREATE_HISTORY = 15
        private const val MODE_SCAN_HISTORY = 16
    }
}
