/*
 * Runs the QR beautify flow end to end with native graphics. A saved history entry opens on the QR
 * result screen, the beauty button leads to BeautyQrActivity, and picking the second stencil
 * redraws the code. The checks then decode the new image and confirm that the history entry was
 * replaced in place.
 */
package com.apple.qq.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyQrActivityTest {

    private fun decode(png: ByteArray): String {
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Fully transparent pixels, whose top byte is 0 after ushr 24, become opaque white (-1),
        // so they read as light background instead of dark.
        val onWhite = pixels.map { if (it ushr 24 == 0) -1 else it }.toIntArray()
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)
        // PURE_BARCODE makes the reader expect an unrotated image that contains only the code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun beautifyRedrawsTheQrOnTheStencilAndReplacesItsHistoryEntry() {
        val history = RuntimeEnvironment.getApplication().getSharedPreferences("create_history_name", Context.MODE_PRIVATE)
        val bean = CreateBean().apply { createTitle = "Text"; createContent = "Text: hi"; time = 1_700_000_000_000L }
        // commit writes synchronously, so the entry exists before the screen starts; its key is
        // the bean's time as a string.
        history.edit().putString("1700000000000", Gson().toJson(bean)).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), MyResultCreateQr::class.java).putExtra("args1", bean)
        val result = Robolectric.buildActivity(MyResultCreateQr::class.java, intent).setup().get()
        result.findViewById<View>(R.id.beauty).performClick()
        // Tapping beauty must finish the result screen as well as start the next one.
        assertTrue(result.isFinishing)

        val beauty = Robolectric.buildActivity(BeautyQrActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        // Adapter position 1, the second stencil, is expected to give bg_stencil_2.
        beauty.findViewById<RecyclerView>(R.id.stencil_recycle).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The redraw does not start the next screen during the click, so awaitStarted keeps
        // polling for it.
        val redrawn = awaitStarted(beauty).getSerializableExtra("args1") as CreateBean
        assertTrue(beauty.isFinishing)
        assertEquals(R.mipmap.bg_stencil_2, redrawn.stencilBean!!.createStencilBgId)
        assertEquals("Text: hi", decode(redrawn.createResultByte!!))
        // A single key that matches the original shows the redrawn bean overwrote its entry
        // instead of adding a new one.
        assertEquals(setOf("1700000000000"), history.all.keys)
        val saved = Gson().fromJson(history.getString("1700000000000", null), CreateBean::class.java)
        assertEquals(R.mipmap.bg_stencil_2, saved.stencilBean!!.createStencilBgId)
    }
}
