// Stand-in for CameraX's ProcessCameraProvider (obfuscated name).
package androidx.camera.lifecycle

import androidx.lifecycle.LifecycleOwner
import camera.AnalysisCase
import camera.CameraChooser
import camera.PreviewCase

class QQSSYY_2 {
    @JvmField
    val NNYYQY = Any()

    fun QQSSYY() {}

    fun NNYYQY(owner: LifecycleOwner, selector: CameraChooser, preview: PreviewCase, analysis: AnalysisCase): Any? = null
}
