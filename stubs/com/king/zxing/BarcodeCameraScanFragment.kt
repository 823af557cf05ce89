// Stand-in for zxing-lite's BarcodeCameraScanFragment.
package com.king.zxing

import analyze.Analyzer
import com.king.camera.scan.BaseCameraScanFragment
import com.king.camera.scan.QYYYYS_2

abstract class BarcodeCameraScanFragment : BaseCameraScanFragment(), QYYYYS_2.OnScanResultCallback {
    var cameraScan: QYYYYS_2? = null

    abstract fun createAnalyzer(): Analyzer?

    open fun initCameraScan(cameraScan: QYYYYS_2) {}

    open fun getLayoutId(): Int = 0

    open fun initUI() {}

    open fun startCamera() {}

    open fun requestCameraPermissionResult(permissions: Array<String>, grantResults: IntArray) {}

    override fun onScanResultFailure() {}
}
