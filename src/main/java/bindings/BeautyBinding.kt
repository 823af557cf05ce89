/*
 * Binding for the beauty QR screen. Inflate builds the layout, wraps its menu_top child in a
 * TitleBarBinding and finds the stencil list.
 */
package bindings

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.breeze.code.cool.R

class BeautyBinding(val root: LinearLayout, val menuTop: widgets.TitleBarBinding, val stencilRecycle: RecyclerView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BeautyBinding {
            // No parent is given, so the caller must set the root as content or add it somewhere.
            // The root must be a LinearLayout, or the cast throws.
            val root = inflater.inflate(R.layout.activity_beauty_qr, null, false) as LinearLayout
            return BeautyBinding(
                root,
                widgets.TitleBarBinding.bind(root.findViewById(R.id.menu_top)),
                root.findViewById(R.id.stencil_recycle)
            )
        }
    }
}
