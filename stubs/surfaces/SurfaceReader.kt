// Stand-in for CameraX's surface-output callbacks.
package surfaces

interface SurfaceReader {
    fun getSurfaceWidth(): Int
    fun getSurfaceHeight(): Int
    fun getSurfaceRotation(): Int
    fun onRotationChanged(i: Int)
    fun onSurfaceChanged(i: Int)
    fun onResume()
}
