// Stand-in for CameraX's ImageReaderProxy.
package androidx.camera.core.impl

import android.view.Surface
import java.util.concurrent.Executor

interface ImageReaderProxy {
    fun QYYYYS(): Any?
    fun SYYY(): Any?
    fun QSQQQYS(): Int
    fun SSQYQYQSY(): Int
    fun getWidth(): Int
    fun getSurface(): Surface
    fun SYNYSQNY(): Int
    fun clearOnImageAvailableListener()
    fun close()
    fun setOnImageAvailableListener(listener: Runnable, executor: Executor)
}
