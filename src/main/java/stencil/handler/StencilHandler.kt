/*
 * StencilHandler processes messages on the given looper for a StencilFragment. Message code 9
 * clears onShowSuccess, sets canShow, then initialises the fragment's native listener before
 * showing content.
 */
package stencil.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.apple.qq.ui.stencil.StencilFragment

class StencilHandler(val fragment: StencilFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 9) {
            Log.d("StencilFragment", "time done")
            this.fragment.onShowSuccess = false
            this.fragment.canShow = true
            this.fragment.initGlobalNativeListener()
            this.fragment.displayContentAd()
        }
    }
}
