/*
 * Object that returns the application Context held by MyGlobalContext.
 */
package appcontext

import android.content.Context
import com.apple.qq.ui.MyGlobalContext

object ContextHolder {
    @JvmStatic
    fun getContext(): Context = MyGlobalContext.appContext
}
