// Stand-in for zxing-lite's analyzer bound to a camera scan: a frame handed to it is decoded with ZXing core and the result reaches the scan callback on the main thread.
package com.king.camera.scan

import android.os.Handler
import android.os.Looper
import com.google.zxing.LuminanceSource
import tools.BitmapTools

class ScanFrameAnalyzer(val scan: BaseCameraScan) {
    fun analyze(frame: LuminanceSource) {
        if (!scan.isAnalyze) return
        val result = BitmapTools.decode(frame) ?: return
        Handler(Looper.getMainLooper()).post { scan.onScanResultCallback?.onScanResultCallback(AnalyzeResult(result)) }
    }
}
