/*
 * Runs as a suspend function object. Encoding and drawing sit inside one try block, so any
 * exception is logged and leaves the bitmap null. That bitmap, null or not, is still passed to
 * ConsentActivity.bitmapToPngBytes. The bean is then marked as a QR result and given a creation
 * time if it has none, before CreateQrCoroutine takes over with it.
 */
package app.ui.handlers

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.logx.LogX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws the bean's content as a 144x144 QR code in the given color, stores the image bytes
 * on the bean and continues on the main thread.
 */
class QrBitmapTask(
    val bean: CreateBean?,
    val color: Int,
    val activity: ConsentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var errBitmap: Bitmap? = null
        // A null bean, or a null or empty createContent, makes the literal text "null" the encoded
        // content, so the encoder never gets an empty string.
        val codeStr = if (TextUtils.isEmpty(bean?.createContent) || bean == null) "null"
        else bean.createContent ?: "null"

        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // Level H is the highest QR error correction and tolerates about 30% damage. A margin of 0
        // drops the quiet zone, so the code fills all 144 pixels.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 0

        try {
            val matrix: BitMatrix =
                QRCodeWriter().encode(
                    codeStr,
                    BarcodeFormat.QR_CODE,
                    144,
                    144,
                    hints
                )

            val pixelSize = 144 * 144
            // A new IntArray is all zero, which is fully transparent in ARGB, so only the set
            // modules get the color. Pixel (x, y) sits at index y*144+x; for example, (3, 2) is at
            // 291.
            val pixels = IntArray(pixelSize)
            val wInt: Int = 144
            for (y in 0 until 144) {
                for (x in 0 until 144) {
                    if (matrix.get(x, y)) {
                        pixels[y * wInt + x] = color
                    }
                }
            }
            errBitmap = Bitmap.createBitmap(
                144,
                144,
                Bitmap.Config.ARGB_8888
            )
            errBitmap.setPixels(
                pixels,
                0,
                144,
                0,
                0,
                144,
                144
            )
        } catch (e: Exception) {
            LogX.w(e)
            errBitmap = null
        }

        bean?.createResultByte = ConsentActivity.bitmapToPngBytes(activity, errBitmap)
        bean?.isResultQr = true

        // The current milliseconds replace time only when its Int value is 0.
        if (bean != null && bean.time.toInt() == 0) {
            bean.time = System.currentTimeMillis()
        }
        // The follow-up runs on Dispatchers.Main in the activity's lifecycle scope. If that scope
        // is already cancelled, the block does not run.
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { CreateQrCoroutine(null, activity, bean).invokeSuspend(Unit) }
        )
    }
}
