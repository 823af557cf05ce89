// Stand-in for zxing-lite's analyzer bound to a camera scan (obfuscated name): a frame handed to it is decoded with ZXing core and the result reaches the scan callback on the main thread.
package com.king.camera.scan

import android.os.Handler
import android.os.Looper
import com.google.zxing.LuminanceSource
import tools.BitmapTools

class QQSSYY_2(val scan: YYQSQYYYY_2) {
    fun analyze(frame: LuminanceSource) {
        if (!scan.YSQQNYYQ) return
        val result = BitmapTools.decode(frame) ?: return
        Handler(Looper.getMainLooper()).post { scan.SYYY?.onScanResultCallback(NNYYQY_2(result)) }
    }
}
