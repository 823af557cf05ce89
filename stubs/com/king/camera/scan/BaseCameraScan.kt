// Stand-in for zxing-lite's BaseCameraScan: its camera config, preview view and provider.
package com.king.camera.scan

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.king.camera.scan.config.ResolutionCameraConfig
import java.util.concurrent.Future

abstract class BaseCameraScan : CameraScan() {
    lateinit var cameraConfig: ResolutionCameraConfig

    lateinit var previewView: PreviewView

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var cameraProviderFuture: Future<*>

    var camera: Any? = null

    var beepManager: BeepManager? = null

    var ambientLightManager: AmbientLightManager? = null

    var onScanResultCallback: OnScanResultCallback? = null

    var isNeedTouchZoom = false

    var isAnalyze = false

    /**
     * Abstract here, whereas zxing-lite's BaseCameraScan implements torch control through its
     * bound camera.
     */
    abstract fun enableTorch(torch: Boolean)

    abstract fun isTorchEnabled(): Boolean

    class BeepManager {
        var playBeep = false
        var vibrate = false
    }

    class AmbientLightManager {
        var darkLightLux = 0f
        var brightLightLux = 0f
    }
}
