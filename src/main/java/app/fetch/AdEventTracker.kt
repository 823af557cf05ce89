/*
 * Logs ad events to Logcat under the tag AdEvent. Every entry point ends either in trackEvent or
 * in a fixed failure message. One shared instance serves both instance callers and static callers.
 */
package app.fetch

import android.util.Log
import com.apple.qq.ui.bean.PosterAdBean

class AdEventTracker {

    fun trackEvent(item: PosterAdBean.PosterItemAdBean?, event: String, message: String?) {
        // A null item prints null for both slot and unit. The message is appended as it is, so a
        // null message prints the word null.
        Log.d(TAG, "$event slot=${item?.adSlotId} unit=${item?.uemtchpntnu} $message")
    }

    fun trackShow(item: PosterAdBean.PosterItemAdBean?, event: String, message: String?) =
        trackEvent(item, event, message)

    companion object {
        private const val TAG = "AdEvent"

        @JvmField
        val instance = AdEventTracker()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun report() {
            Log.d(TAG, "request failed")
        }

        @JvmStatic
        fun reportFailure() {
            Log.d(TAG, "poster request failed")
        }

        @JvmStatic
        fun uploadMatchInfo(item: PosterAdBean.PosterItemAdBean?, event: String, message: String?) =
            instance.trackEvent(item, event, message)

        @JvmStatic
        fun buildEvent(code: String): HashMap<String, String> = hashMapOf(
            "code" to code,
            "time" to System.currentTimeMillis().toString()
        )
    }
}
