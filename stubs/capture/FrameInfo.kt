// Stand-in for CameraX capture-session internals: frame info, session state and its controller.
package capture

import android.graphics.Rect
import android.util.Size

data class FrameInfo(val size: Size, val cropRect: Rect, val rotation: Int)

interface SessionController {
    fun stopSession()
}

class SessionHolder(@JvmField var value: Any?)

class NotificationSettings(val holder: SessionHolder) {
    val lock = Any()
    var state: Int = 0

    fun reopen() {}
}

object TaskResult {
    fun stateCode(state: Int) = state

    fun stateName(state: Int) = state.toString()
}
