// Stand-in for zxing-lite's BaseCameraScan on a host without a camera: no frames arrive, and the torch is only a state.
package com.king.camera.scan

import androidx.camera.core.CameraControl

class DeviceCameraScan(callback: OnScanResultCallback) : YYQSQYYYY_2(), CameraControl {
    private var torch = false

    init {
        SYYY = callback
        YSQQNYYQ = true
    }

    override fun enableTorch(torch: Boolean) {
        this.torch = torch
    }

    override fun NNYYQY(torch: Boolean) = enableTorch(torch)

    override fun SSQYQYQSY(): Boolean = torch
}
