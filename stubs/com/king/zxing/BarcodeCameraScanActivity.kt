// Stand-in for zxing-lite's BarcodeCameraScanActivity; its camera scan is a DeviceCameraScan.
package com.king.zxing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.DeviceCameraScan

abstract class BarcodeCameraScanActivity : FragmentActivity(), CameraScan.OnScanResultCallback {
    @JvmField
    var cameraScan: BaseCameraScan? = null

    @JvmField
    var ivFlashlight: View? = null

    /**
     * Returns 0 here, so no layout is set, while zxing-lite returns its camera scan layout.
     */
    open fun getLayoutId(): Int = 0

    open fun initUI() {
        cameraScan = DeviceCameraScan(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        initUI()
    }
}
