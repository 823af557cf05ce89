// Stand-in for CameraX's ProcessCameraProvider.
package androidx.camera.lifecycle

import androidx.lifecycle.LifecycleOwner
import camera.AnalysisCase
import camera.CameraChooser
import camera.PreviewCase

class ProcessCameraProvider {
    @JvmField
    val lock = Any()

    fun unbindAll() {}

    /**
     * Binds nothing and returns null here; CameraX's bindToLifecycle returns the Camera it bound.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraChooser, preview: PreviewCase, analysis: AnalysisCase): Any? = null
}
