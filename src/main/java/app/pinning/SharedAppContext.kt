/*
 * Singleton that exposes the application Context from MyGlobalContext. Both instance getters
 * return the same object, and appContext is read again on every access.
 */
package app.pinning

import android.content.Context
import com.apple.qq.ui.MyGlobalContext

object SharedAppContext {
    @JvmStatic
    val appContext: Context
        get() = MyGlobalContext.appContext

    @JvmStatic
    fun getSharedInstance(): SharedAppContext = this

    @JvmStatic
    fun getInstance(): SharedAppContext = this
}
