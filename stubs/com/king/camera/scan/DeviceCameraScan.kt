// Stand-in for zxing-lite's BaseCameraScan on a host without a camera: no frames arrive, and the torch is only a state.
package com.king.camera.scan

import androidx.camera.core.CameraControl

class DeviceCameraScan(callback: OnScanResultCallback) : BaseCameraScan(), CameraControl {
    private var torch = false

    init {
        onScanResultCallback = callback
        isAnalyze = true
    }

    /**
     * Only stores the flag, while zxing-lite drives the camera torch.
     */
    override fun enableTorch(torch: Boolean) {
        this.torch = torch
    }

    override fun isTorchEnabled(): Boolean = torch
}
