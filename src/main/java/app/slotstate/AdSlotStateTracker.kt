/*
 * Counts ad shows and clicks in the ad_slot_state SharedPreferences file, one JSON map per kind,
 * each mapping a timestamp to a count. The record method loads the whole map, increments the entry
 * for the current millisecond and writes the map back. countAt sums the entries from a start time
 * onward, and countNow does the same from local midnight.
 */
package app.slotstate

import android.content.Context
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.mobile.ads.time.SaveAdTimeToken
import com.google.gson.Gson
import java.util.Calendar

object AdSlotStateTracker {
    private const val SP_NAME = "ad_slot_state"

    private fun key(show: Boolean) = if (show) "show_times" else "click_times"

    private fun prefs() = MyGlobalContext.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    private fun load(show: Boolean): HashMap<Long, Int> {
        val json = prefs().getString(key(show), null) ?: return HashMap()
        // A missing key, or JSON that parses to null, gives an empty map, so counting starts at
        // zero.
        return Gson().fromJson(json, SaveAdTimeToken().type) ?: HashMap()
    }

    @JvmStatic
    fun record(show: Boolean, adSlotId: Long) {
        val time = System.currentTimeMillis()
        val times = load(show)
        // Two records in the same millisecond share one key. The second raises that entry from 1
        // to 2 instead of adding a new key.
        times[time] = (times[time] ?: 0) + 1
        // Every record rewrites the full map, which grows by one key per distinct millisecond.
        // apply saves the change to disk asynchronously.
        prefs().edit().putString(key(show), Gson().toJson(times)).apply()
    }

    @JvmStatic
    fun setSlotShowing(show: Boolean, adSlotId: Long) = record(show, adSlotId)

    @JvmStatic
    fun countAt(show: Boolean, startTime: Long): Int =
        load(show).filterKeys { it >= startTime }.values.sum()

    @JvmStatic
    fun countNow(show: Boolean): Int {
        // Start of today in the device's default time zone. Resetting all four fields drops the
        // current time of day.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return countAt(show, today.timeInMillis)
    }
}
