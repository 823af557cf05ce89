// Stand-in for zxing-lite's CameraScan.
package com.king.camera.scan

abstract class QYYYYS_2 {
    interface OnScanResultCallback {
        fun onScanResultCallback(result: NNYYQY_2)

        fun onScanResultFailure() {}
    }
}
