/*
 * Handles clicks on the main screen, chosen by mode. Each of modes 0 to 4 builds a ShowBean with
 * its own slot id, covered and allowed to continue, and asks AdShowHelper to show an inlay ad.
 * Modes 0, 2 and 4 also start a screen first. Modes 1 and 3 start nothing themselves and instead
 * attach a handler as the bean's showListener. Any other mode calls
 * ConsentActivity.finishAndDismissDialog.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.ads.show.AdShowHelper
import app.ui.scan.ScanHandler
import app.ui.show.ShowHandler
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.MenuActivity
import com.apple.qq.ui.activity.StencilActivity
import com.apple.qq.ui.bean.ShowBean

class MainClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Inside with(activity), this is the MainActivity, so both startActivity and the first
        // argument to showInlayAdIfAvailable refer to it.
        with(activity) {
            when (mode) {
                0 -> {
                    startActivity(Intent(activity, MenuActivity::class.java))
                    ShowBean().apply {
                        adSlotId = 1836300984508747776L
                        byCover = true
                        canContinueApply = true
                    }.also {
                        AdShowHelper.showInlayAdIfAvailable(this, it)
                    }
                }
                1 -> {
                    ShowBean().apply {
                        adSlotId = 1836295350120484864L
                        byCover = true
                        canContinueApply = true
                        // This branch opens no screen itself. The ScanHandler, built with 10 and
                        // the activity, is handed to the ad request as its listener.
                        showListener = ScanHandler(10, activity)
                    }.also {
                        AdShowHelper.showInlayAdIfAvailable(this, it)
                    }
                }
                2 -> {
                    startActivity(Intent(activity, CreateActivity::class.java))
                    ShowBean().apply {
                        adSlotId = 1836295960156966912L
                        byCover = true
                        canContinueApply = true
                    }.also { AdShowHelper.showInlayAdIfAvailable(this, it) }
                }
                3 -> {
                    ShowBean().apply {
                        adSlotId = 1836295663274299392L
                        byCover = true
                        canContinueApply = true
                        // Like mode 1, this branch relies on the attached ShowHandler, built with
                        // 10 and the activity, and starts no screen here.
                        showListener = ShowHandler(10, activity)
                    }.also {
                        AdShowHelper.showInlayAdIfAvailable(this, it)
                    }
                }
                4 -> {
                    startActivity(Intent(activity, StencilActivity::class.java))
                    ShowBean().apply {
                        adSlotId = 1836298655768121344L
                        byCover = true
                        canContinueApply = true
                    }.also {
                        AdShowHelper.showInlayAdIfAvailable(this, it)
                    }
                }
                else -> {
                    // Negative modes and any mode above 4 end up here.
                    ConsentActivity.finishAndDismissDialog(activity)
                }
            }
        }
    }
}
