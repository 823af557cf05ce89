// Stand-in for zxing-lite's DecodeConfig: hints and the analysis area ratio.
package com.king.zxing

import com.google.zxing.DecodeHintType

class SSQYQYQSY_2 {
    var NNYYQY: Map<DecodeHintType, Any>? = null

    var QQSSYY: Float = 0f
}
