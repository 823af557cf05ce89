/*
 * Static accessors for the shared AdEventTracker and the application Context, so Java can call
 * them without going through a companion object.
 */
package app.core

import android.content.Context
import app.fetch.AdEventTracker
import com.apple.qq.ui.MyGlobalContext

object AppGlobals {
    @JvmStatic
    fun getEventTracker(): AdEventTracker = AdEventTracker.instance

    @JvmStatic
    fun getAppContext(): Context = MyGlobalContext.appContext
}
