// Stand-in for zxing-lite's BarcodeCameraScanFragment.
package com.king.zxing

import analyze.Analyzer
import com.king.camera.scan.BaseCameraScanFragment
import com.king.camera.scan.CameraScan

abstract class BarcodeCameraScanFragment : BaseCameraScanFragment(), CameraScan.OnScanResultCallback {
    var cameraScan: CameraScan? = null

    abstract fun createAnalyzer(): Analyzer?

    open fun initCameraScan(cameraScan: CameraScan) {}

    /**
     * Gives 0 here, whereas zxing-lite's fragment returns its camera-scan layout resource.
     */
    open fun getLayoutId(): Int = 0

    open fun initUI() {}

    open fun startCamera() {}

    open fun requestCameraPermissionResult(permissions: Array<String>, grantResults: IntArray) {}

    override fun onScanResultFailure() {}
}
