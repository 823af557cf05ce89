package app.ui.handlers

import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.apple.qq.ui.activity.MyResultCreateQr
import com.breeze.code.cool.R
import java.util.Calendar

/**
 * Click listener for the created QR result screen: shares or saves the image of
 * [qrLayout], selected by [mode].
 */
class QrResultClickListener(
    private val qrScreen: MyResultCreateQr,
    private val qrLayout: RelativeLayout,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            CLICK_SHARE -> {
                // A failed capture yields null instead of an exception, and shareBitmap then
                // receives null.
                val bitmap = try {
                    qrLayout.buildDrawingCache()
                    qrLayout.drawingCache
                } catch (e: Exception) {
                    null
                }
                qrScreen.shareBitmap(bitmap)
            }
            else -> {
                val bitmap: Bitmap? = try {
                    qrLayout.buildDrawingCache()
                    qrLayout.drawingCache
                } catch (e: Exception) {
                    null
                }
                try {
                    // The title uses Date.toString, which has second resolution, so two saves
                    // within one second get the same title.
                    val saved = MediaStore.Images.Media.insertImage(
                        qrScreen.contentResolver,
                        bitmap,
                        "qr" + Calendar.getInstance().time,
                        null,
                    )
                    // The toast shows only when insertImage returns the saved image's address.
                    // Exceptions are swallowed with no message.
                    if (saved != null) Toast.makeText(qrScreen, R.string.save_success, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        private const val CLICK_SHARE = 1
    }
}
