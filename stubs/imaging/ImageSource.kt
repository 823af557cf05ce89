// Stand-in for CameraX's ImageReaderProxy.
package imaging

import android.view.Surface
import camera.ImageAvailableListener
import java.util.concurrent.Executor

interface ImageSource {
    fun getWidth(): Int
    fun getSurface(): Surface
    fun close()
    fun addListener(listener: ImageAvailableListener, callbackExecutor: Executor)
}
