// Stand-in for Material's BottomSheetDialog internals (insets listener) and a task continuation.
package consent

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ConsentInsetsListener(val context: Context, val insets: WindowInsetsCompat) {
    fun attach(window: Window?) {}
}

class ConsentDialog(context: Context) : Dialog(context) {
    var insetsListener: ConsentInsetsListener? = null
    val behavior = BottomSheetBehavior<View>()
}

class ConsentFailureListener(val kind: Int, val target: Any?)
