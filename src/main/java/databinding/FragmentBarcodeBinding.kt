/*
 * Holds the barcode form's views. codeLength and editText are JvmField, so Java reads them as
 * plain fields without getters.
 */
package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class FragmentBarcodeBinding(
    val root: LinearLayout,
    @JvmField val codeLength: TextView,
    val create: TextView,
    val deleteEditText: ImageView,
    @JvmField val editText: EditText
)
