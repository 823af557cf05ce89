/*
 * Handler that acts only on message 9 for ScanFragment. It clears onShowSuccess, sets canShow,
 * sets up the native listener again and then displays the content ad; it ignores every other
 * message code.
 */
package scan

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.apple.qq.ui.scan.ScanFragment

class ScanHandler(val fragment: ScanFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 9) {
            fragment.onShowSuccess = false
            fragment.canShow = true
            fragment.initGlobalNativeListener()
            fragment.displayContentAd()
        }
    }
}
