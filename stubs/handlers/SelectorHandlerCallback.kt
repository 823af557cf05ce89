// Stand-in for AppCompat's cascading-menu handler callback.
package handlers

import android.os.Handler
import android.os.Message

class SelectorHandlerCallback(kind: Int, owner: Any?) : Handler.Callback {
    override fun handleMessage(msg: Message) = false
}
