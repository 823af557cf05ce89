// Stand-in for zxing-lite's BarcodeCameraScanActivity (obfuscated name); its camera scan is a DeviceCameraScan.
package com.king.zxing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.king.camera.scan.DeviceCameraScan
import com.king.camera.scan.QYYYYS_2
import com.king.camera.scan.YYQSQYYYY_2

abstract class NNYYQY_2 : FragmentActivity(), QYYYYS_2.OnScanResultCallback {
    @JvmField
    var YYYYSN: YYQSQYYYY_2? = null

    @JvmField
    var YYYN: View? = null

    open fun getLayoutId(): Int = 0

    open fun initUI() {
        YYYYSN = DeviceCameraScan(this)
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
