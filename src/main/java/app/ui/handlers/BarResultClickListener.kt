package app.ui.handlers

import android.view.View
import com.apple.qq.ui.activity.MyResultCreateBar

/**
 * Click listener for the created barcode result screen: back or copy of the
 * created content, selected by [mode].
 */
class BarResultClickListener(
    private val barScreen: MyResultCreateBar,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Mode 0 goes back. Any other value copies createContent, which is null when the screen has no
     * bean.
     */
    override fun onClick(view: View) {
        when (mode) {
            CLICK_BACK -> barScreen.onBackPressed()
            else -> {
                val result = barScreen.createBean?.createContent
                barScreen.copyToClipboard(result)
            }
        }
    }

    companion object {
        private const val CLICK_BACK = 0
    }
}
