/*
 * Handles clicks on the scan screen. Mode 0 goes back, mode 1 opens the system photo picker
 * limited to images through galleryLauncher, and any other mode toggles the torch.
 */
package app.ui.handlers

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.apple.qq.ui.activity.ScanActivity
import com.breeze.code.cool.R

class ScanActivityClickListener(
    val activity: ScanActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> {
                val request: PickVisualMediaRequest =
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                activity.galleryLauncher.launch(request)
            }
            else -> if (activity.isSetUp) {
                // isSetUp holds the torch state, and the icon, the flag and the camera torch are
                // switched together so they stay in step. For example, when it is true, a click
                // shows the off icon, sets it to false and turns the torch off.
                activity.backImage?.setImageResource(R.mipmap.ic_scan_flash_off)
                activity.isSetUp = false
                activity.cameraControl.enableTorch(false)
            } else {
                activity.backImage?.setImageResource(R.mipmap.ic_scan_flash_on)
                activity.isSetUp = true
                activity.cameraControl.enableTorch(true)
            }
        }
    }
}
