// Stand-in for CameraX core internals: use cases, camera selector, init task, surface request and option builders.
package camera

import cameraimpl.AnalysisSettings
import cameraimpl.PreviewSettings
import concurrent.Completer
import android.content.Context
import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import surface.ConsumerInput

interface CameraCore {
    val executor: Executor
}

interface CameraEvent : ConsumerInput

interface DeferredAction {
    fun execute()
}

interface RendererConfig

interface StreamInfo {
    val spec: Any?
    val resolution: Size
}

interface SurfaceRequest {
    fun provideSurface(surface: Surface, executor: Executor, callback: Any)
}

class CameraInitTask(
    val core: CameraCore, val context: Context, val executor: Executor,
    val completer: Completer, val requestTime: Long, val kind: Int
) : Runnable {
    /**
     * run is empty in this stub, so the completer is never set, while CameraX's initialization
     * task completes it once setup succeeds or fails.
     */
    override fun run() {}
}

class CameraChooser {
    var filters: Set<*> = emptySet<Any>()
}

class OptionsBuilder(val kind: Int) {
    val options: OptionsBuilder get() = this

    fun insert(key: Any, value: Any?) {}
}

class PreviewCase(val settings: PreviewSettings) {
    fun bindSurface(provider: Any?) {}

    fun attachedStream(): StreamInfo? = null
}

class AnalysisCase(val settings: AnalysisSettings) {
    fun bindAnalyzer(executor: Executor, analyzer: Any) {}

    fun attachedStream(): StreamInfo? = null
}

object Checks {
    @JvmStatic
    fun verify(message: String, condition: Boolean) {}
}
