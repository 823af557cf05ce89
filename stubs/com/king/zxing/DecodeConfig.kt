// Stand-in for zxing-lite's DecodeConfig: hints and the analysis area ratio.
package com.king.zxing

import com.google.zxing.DecodeHintType

class DecodeConfig {
    /**
     * Starts null here, while zxing-lite defaults to its DEFAULT_HINTS.
     */
    var hints: Map<DecodeHintType, Any>? = null

    var areaRectRatio: Float = 0f
}
