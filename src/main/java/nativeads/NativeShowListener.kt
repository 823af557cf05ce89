package nativeads

import app.fetch.FetchState
import app.ui.listeners.PageFilter
import com.apple.qq.ui.activity.MainActivity
import listeners.ApplyListener
import listeners.NativeAdShowListener

class NativeShowListener(val kind: Int, val target: MainActivity) : NativeAdShowListener, ApplyListener {

    override fun onNativeFailed() {
        target.adShowing = false
    }

    override fun onNativeShown() {
        target.adShowing = true
        val extension = FetchState.fetchInfo?.ahfyrlwqwxmvo?.firstOrNull { PageFilter(4).test(it) }
        val seconds = extension?.qlqzwcidusbz?.toInt() ?: 5
        target.handler.sendEmptyMessageDelayed(9, seconds * 1000L)
    }

    override fun onFinished() {
        if (!target.adShowing) target.showAdIfDue()
    }
}
