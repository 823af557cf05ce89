/*
 * Handles clicks on the created-QR result screen. Mode 0 goes back. Any other mode opens
 * BeautyQrActivity with the current createBean under args1, requests an inlay ad and then closes
 * the result screen.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.ads.show.AdShowHelper
import com.apple.qq.ui.activity.BeautyQrActivity
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.bean.ShowBean

class ResultCreateClickListener(
    val qr: MyResultCreateQr,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> qr.onBackPressed()
            else -> {
                qr.startActivity(Intent(qr, BeautyQrActivity::class.java).also {
                    it.putExtra(
                        "args1",
                        qr.createBean
                    )
                })
                ShowBean().apply {
                    adSlotId = 1836300450163855360L
                    byCover = true
                    canContinueApply = true
                }.also {
                    AdShowHelper.showInlayAdIfAvailable(qr, it)
                }
                // finish runs after the new screen and the ad request have been issued, so going
                // back from BeautyQrActivity skips this screen.
                qr.finish()
            }
        }
    }
}
