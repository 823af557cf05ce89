// Stand-in for AndroidX's OnApplyWindowInsetsListener; the insets type is AndroidX core's own.
package insets

import android.view.View

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat

interface WifiBinding {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
