// Stand-in for zxing-lite's CameraScan.
package com.king.camera.scan

abstract class CameraScan {
    interface OnScanResultCallback {
        fun onScanResultCallback(result: AnalyzeResult)

        fun onScanResultFailure() {}
    }
}
