/*
 * Plain holder for a stencil layout's root, background, QR image view and kind number.
 */
package layoutbinding

import android.widget.ImageView
import android.widget.RelativeLayout

class StencilBinding(
    val root: RelativeLayout,
    val background: RelativeLayout,
    val qrImage: ImageView,
    val kind: Int
)
