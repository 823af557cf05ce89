// Stand-in for zxing-lite's BaseCameraScan (obfuscated name): its camera config, preview view and provider.
package com.king.camera.scan

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import camera.ScanOverlay
import java.util.concurrent.Future

abstract class YYQSQYYYY_2 : QYYYYS_2() {
    lateinit var QSQQQYS: ScanOverlay

    lateinit var YYQSQYYYY: PreviewView

    lateinit var QQSSYY: LifecycleOwner

    lateinit var QSYNY: Future<*>

    var QYYYYS: Any? = null

    var SYNYYQYN: ScanOptions? = null

    var YYYYSNQ: DistanceRange? = null

    var SYYY: OnScanResultCallback? = null

    var NNYYQY = false

    var YSQQNYYQ = false

    abstract fun NNYYQY(torch: Boolean)

    abstract fun SSQYQYQSY(): Boolean

    class ScanOptions {
        var continuousScan = false
        var isEnabled = false
    }

    class DistanceRange {
        var minDistance = 0f
        var maxDistance = 0f
    }
}
