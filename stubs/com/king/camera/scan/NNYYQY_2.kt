// Stand-in for zxing-lite's AnalyzeResult: holds the decoded ZXing Result; NNYYQY.NNYYQY is its text.
package com.king.camera.scan

import com.google.zxing.Result

open class NNYYQY_2(result: Result) {
    @JvmField
    val NNYYQY = Decoded(result)

    class Decoded(@JvmField val result: Result) {
        @JvmField
        val NNYYQY: String = result.text
    }
}
