// Stand-in for Facebook SDK's application-context accessor.
package appcontext

import android.content.Context
import com.apple.qq.ui.MyGlobalContext

object AppContextProvider {
    fun appContext(): Context = MyGlobalContext.appContext
}
