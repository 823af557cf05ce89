/*
 * Receives results for ScanActivity and starts scanning the chosen image off the main thread. Mode
 * 0 expects a picker Uri and runs BitmapScanCoroutine. Any other mode expects an ActivityResult
 * and runs ScanBitmapCoroutine on the image from its data Intent. Both modes load the bitmap
 * through MediaStore with the application content resolver, then launch on Dispatchers.IO in the
 * activity's lifecycle scope.
 */
package app.ui.handlers

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ScanActivity
import kotlinx.coroutines.Dispatchers
import scope.Launcher

class ScanResultCallback(
    val activity: ScanActivity,
    val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val activity = activity
        when (mode) {
            0 -> {
                // A null Uri, as returned when the picker closes without a choice, leads to no
                // work at all.
                val uri = result as Uri?
                if (uri != null) {
                    try {
                        // getBitmap decodes the whole image on the calling thread. A failure to
                        // open or decode it is caught and only printed, so no scan starts.
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            MyGlobalContext.appContext.contentResolver, uri
                        )
                        Launcher.launch(activity.lifecycleScope,
                            Dispatchers.IO,
                            block = BitmapScanCoroutine(bitmap, activity, null)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            else -> {
                val nr = result as ActivityResult
                // Loading needs both a result Intent and RESULT_OK, so a cancelled result skips
                // it.
                if (nr.data != null && nr.resultCode == Activity.RESULT_OK) {
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            MyGlobalContext.appContext.contentResolver, nr.data?.data
                        )
                        Launcher.launch(activity.lifecycleScope,
                            Dispatchers.IO,
                            block = ScanBitmapCoroutine(bitmap, activity, null)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // debugMode is set to false on every result in this mode, whether or not an image
                // was loaded.
                MyGlobalContext.debugMode = false
            }
        }
    }
}
