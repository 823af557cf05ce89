/*
 * Handles the scan result screen's buttons by a mode fixed at construction. Mode 0 goes back, mode
 * 1 shares the result text, and any other value copies it to the clipboard.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import com.apple.qq.ui.activity.MyResultScan

/**
 * Click listener for the scan result screen: back, share or copy of the scan result,
 * selected by [mode].
 */
class ScanResultClickListener(
    private val scanScreen: MyResultScan,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            CLICK_BACK -> scanScreen.onBackPressed()
            CLICK_SHARE -> {
                // A missing bean or result leaves the text null, and the share intent is still
                // sent with it.
                val scanText = scanScreen.scanBean?.scanResult
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, scanText)
                    type = "text/plain"
                }
                // The chooser wrapper shows the app picker, titled "share", on every click instead
                // of reusing a default app.
                scanScreen.startActivity(Intent.createChooser(intent, "share"))
            }
            else -> {
                val scanText = scanScreen.scanBean?.scanResult
                scanScreen.copyToClipboard(scanText)
            }
        }
    }

    companion object {
        private const val CLICK_BACK = 0
        private const val CLICK_SHARE = 1
    }
}
