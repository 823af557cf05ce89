// Stand-in for Glide's Util.
package util

import android.os.Looper

object Util {
    @JvmStatic
    fun assertMainThread() {
        require(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
