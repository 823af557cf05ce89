/*
 * Handles messages on the given Looper for a HistoryFragment. Only what == 9 acts: it clears
 * onShowSuccess, sets canShow, then calls initGlobalNativeListener before displayContentAd. Other
 * codes do nothing beyond the base Handler.
 */
package app.ui.listeners

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.apple.qq.ui.history.HistoryFragment

class HistoryFragmentHandler(val historyFragment: HistoryFragment, looper: Looper) :
  Handler(looper) {
  override fun handleMessage(msg: Message) {
    super.handleMessage(msg)
    if (msg.what == 9) {
      Log.d("HistoryFragment", "time done")
      historyFragment.onShowSuccess = false
      historyFragment.canShow = true
      historyFragment.initGlobalNativeListener()
      historyFragment.displayContentAd()
    }
  }
}
