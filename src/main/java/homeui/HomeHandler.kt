/*
 * Handler on the given looper that acts only on message 9. For that message it clears the
 * fragment's onShowSuccess flag, sets up the native listener again and then displays the content
 * ad; it ignores every other message code.
 */
package homeui

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.apple.qq.ui.home.HomeFragment

class HomeHandler(val fragment: HomeFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 9) {
            fragment.onShowSuccess = false
            fragment.initGlobalNativeListener()
            fragment.displayContentAd()
        }
    }
}
