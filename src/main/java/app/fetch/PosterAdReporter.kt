package app.fetch

import com.apple.qq.ui.bean.PosterAdBean

/**
 * Object that forwards a poster item's result and message to AdEventTracker.uploadMatchInfo, which
 * logs them.
 */
object PosterAdReporter {
    @JvmStatic
    fun report(item: PosterAdBean.PosterItemAdBean?, result: String, message: String) =
        AdEventTracker.uploadMatchInfo(item, result, message)
}
