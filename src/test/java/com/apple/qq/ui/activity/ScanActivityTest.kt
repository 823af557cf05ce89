/*
 * Feeds ScanActivity a QR code in two ways: as a camera frame pushed straight into the scan
 * analyser, and as a gallery image returned from the photo picker. In both cases a decoded code
 * must start MyResultScan and be written exactly once to the scan history. Test images come from
 * ZXing's QR encoder, are saved as PNG and are read back through DecodingMedia, so decoding sees
 * real pixels. A blank image or a cancelled pick must start nothing and save nothing. The torch
 * and back buttons are checked against the camera scan object.
 */
package com.apple.qq.ui.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.apple.qq.ui.bean.ScanBean
import com.breeze.code.cool.R
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeWriter
import com.king.camera.scan.DeviceCameraScan
import com.king.camera.scan.ScanFrameAnalyzer
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    // Robolectric's own MediaStore shadow returns a blank bitmap; this one decodes the picked file as Android does.
    @Implements(MediaStore.Images.Media::class)
    class DecodingMedia {
        companion object {
            /**
             * JvmStatic puts the method on the companion's outer class as a static, the form
             * Robolectric binds to the static MediaStore method. A stream the resolver cannot open
             * yields null.
             */
            @JvmStatic @Implementation
            fun getBitmap(cr: ContentResolver, uri: Uri): Bitmap? = cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * Side length in pixels of every test image, used for both the encoder and the bitmap.
     */
    private val size = 120

    private fun qrPixels(text: String?): IntArray {
        val m = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        // Pixels run row by row, so index i is column i % size and row i / size; with size 120,
        // index 121 is column 1, row 1. A null text gives an all-white image holding no code.
        return IntArray(size * size) { if (m != null && m[it % size, it / size]) Color.BLACK else Color.WHITE }
    }

    /**
     * Reads every entry in the scan history file back through Gson. Map order is not fixed, so
     * callers only compare against a single entry.
     */
    private fun history() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("scan_history_name", Context.MODE_PRIVATE).all.values
        .map { Gson().fromJson(it as String, ScanBean::class.java).scanResult }

    private fun assertOpened(activity: ScanActivity, text: String) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MyResultScan::class.java.name, started.component?.className)
        assertEquals(text, (started.getSerializableExtra("arg1") as ScanBean).scanResult)
        // A list of exactly this one entry shows the result was saved once and nothing else was
        // stored.
        assertEquals(listOf(text), history())
    }

    private fun pickImage(activity: ScanActivity, text: String?, resultCode: Int = Activity.RESULT_OK) {
        activity.findViewById<View>(R.id.scan_photo).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        assertEquals("image/*", pick.type)
        // PNG is lossless, so the decoder reads back exactly the pixels drawn; the quality
        // argument is ignored for PNG.
        val file = File(activity.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(qrPixels(text), size, size, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The cancelled case still writes a file holding a code, so only the result code can keep
        // anything from opening.
        shadowOf(activity).receiveResult(pick, resultCode, Intent().setData(Uri.fromFile(file)))
        // Decoding may run in lifecycleScope coroutines off the main thread. The loop idles the
        // main looper until the scope's job has no children, giving up after 500 rounds of 10 ms,
        // about five seconds.
        val scope = activity.lifecycleScope.coroutineContext.job
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (scope.children.none()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun cameraFrameOpensResultAndSavesHistory() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The analyser receives the luminance source directly, without the camera, and idling
        // delivers the result it posts.
        ScanFrameAnalyzer(activity.cameraScan!!).analyze(RGBLuminanceSource(size, size, qrPixels("https://example.org/camera")))
        shadowOf(Looper.getMainLooper()).idle()
        assertOpened(activity, "https://example.org/camera")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [DecodingMedia::class])
    fun galleryImageOpensResultAndSavesHistory() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        pickImage(activity, "gallery text 42")
        assertOpened(activity, "gallery text 42")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [DecodingMedia::class])
    fun imageWithoutCodeOrCancelledPickOpensNothing() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        pickImage(activity, null)
        pickImage(activity, "not picked", Activity.RESULT_CANCELED)
        // Neither pick may start anything, so the started-intent queue is empty and the history
        // stays blank.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(history().isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun torchButtonTogglesTorchAndIconBackCloses() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        val torch = activity.findViewById<ImageView>(R.id.scan_flash)
        val camera = activity.cameraScan as DeviceCameraScan
        torch.performClick()
        // Each click flips the torch and swaps the icon between the flash-on and flash-off images.
        assertTrue(camera.isTorchEnabled())
        assertEquals(R.mipmap.ic_scan_flash_on, shadowOf(torch.drawable).createdFromResId)
        torch.performClick()
        assertFalse(camera.isTorchEnabled())
        assertEquals(R.mipmap.ic_scan_flash_off, shadowOf(torch.drawable).createdFromResId)
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
