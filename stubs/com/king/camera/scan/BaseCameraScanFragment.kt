// Stand-in for zxing-lite's BaseCameraScanFragment.
package com.king.camera.scan

import android.view.View
import androidx.fragment.app.Fragment

open class BaseCameraScanFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onClickFlashlight(fragment: BaseCameraScanFragment, view: View) {
        }
    }
}
