/*
 * Base activity for the app's screens. onCreate hands layout building to the subclass's
 * initContentView, and onContentViewReady starts the mobile ads setup on an IO coroutine. An
 * AtomicBoolean records that the UMP step is done; ActivityRunnable sets it and then calls
 * onAdsReady. The class also provides helpers that generate code bitmaps off the main thread, copy
 * text, share an image and turn a bitmap into PNG bytes.
 */
package com.apple.qq.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.MobileAdsInitCoroutine
import app.ui.handlers.QrBitmapCoroutine
import app.ui.handlers.QrBitmapTask
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import scope.Launcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean

abstract class ConsentActivity : FragmentActivity() {

    abstract fun initContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclasses build their views on a created activity.
        // umpDone is already initialised here, because property initialisers run in the
        // constructor.
        initContentView()
    }

    /**
     * Atomic so that a flag set from another thread is visible to the UI thread.
     */
    private val umpDone = AtomicBoolean(false)

    fun isUmpDone(): AtomicBoolean = umpDone

    open fun onAdsReady() {
    }

    open fun onContentViewReady() {
        // GlobalScope ties the setup to the process rather than to this activity, so it keeps
        // running after the activity finishes.
        Launcher.launch(GlobalScope, Dispatchers.IO, MobileAdsInitCoroutine(this, null))
    }

    fun startCreateTask(bean: CreateBean?) {
        // Titles listed in CreateActivity.barcodeFormats go through QrBitmapCoroutine. Every other
        // title goes through QrBitmapTask with black as the colour.
        if (CreateActivity.barcodeFormats.contains(bean?.createTitle)) {
            // lifecycleScope cancels the work when the activity is destroyed, so a result never
            // arrives after that.
            lifecycleScope.launch(Dispatchers.IO) {
                QrBitmapCoroutine(null, this@ConsentActivity, bean).invokeSuspend(Unit)
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                QrBitmapTask(bean, Color.BLACK, this@ConsentActivity).invoke(this)
            }
        }
    }

    fun getStencilBgArray(): Array<Int> = arrayOf(
        R.mipmap.bg_stencil_1, R.mipmap.bg_stencil_2, R.mipmap.bg_stencil_3, R.mipmap.bg_stencil_4
    )

    /**
     * Four entries, all pointing to the same black sample image.
     */
    fun getQrImageIdArray(): Array<Int> = arrayOf(
        R.mipmap.ic_sample_qr_black, R.mipmap.ic_sample_qr_black,
        R.mipmap.ic_sample_qr_black, R.mipmap.ic_sample_qr_black
    )

    fun copyToClipboard(text: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the app name. A null text still replaces the current clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    }

    fun shareBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        // insertImage saves the bitmap to the shared image store and returns its content URI as a
        // string. On failure it returns null, and nothing is shared.
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "share", null) ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        // A chooser with no title lets the user pick the receiving app on every share.
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        @JvmStatic
        fun bitmapToPngBytes(activity: ConsentActivity, bitmap: Bitmap?): ByteArray? {
            if (bitmap == null) return null
            val out = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect. The whole image is
            // encoded in memory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            return out.toByteArray()
        }

        @JvmStatic
        fun finishAndDismissDialog(activity: ConsentActivity) {
            activity.finish()
        }
    }
}
