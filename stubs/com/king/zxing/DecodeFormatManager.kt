// Stand-in for zxing-lite's DecodeFormatManager: ZXing core hints for QR codes.
package com.king.zxing

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

object DecodeFormatManager {
    /**
     * zxing-lite's map also sets TRY_HARDER and CHARACTER_SET.
     */
    @JvmField
    val QR_CODE_HINTS: Map<DecodeHintType, Any> = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
}
