// Stand-in for CameraX's surface processor.
package processing

interface SurfaceProcessor {
    fun executeSafely(task: Runnable, onFailure: Any)
}
