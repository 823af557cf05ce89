// Stand-in for CameraX internals folded into app.dispatch: texture preview, zoom control, completer callbacks and runnables.
package app.dispatch

import camera.SurfaceRequest
import concurrent.Completer
import java.util.concurrent.Executor

interface TextureViewPreview {
    val surfaceRequest: SurfaceRequest
}

interface ZoomControl {
    val executor: Executor
}

class CompleterCallback(val kind: Int, val completer: Completer)

class IndexedRunnable(val target: Any?, val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
