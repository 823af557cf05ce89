/*
 * Holds a two-field form's views and create button, passed in already found. SmsBinding reuses the
 * same shape.
 */
package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class LocationBinding(
    val rootView: LinearLayout,
    val create: TextView,
    val deleteEditText: ImageView,
    val deleteEditText2: ImageView,
    val editText: EditText,
    val editText2: EditText
)

typealias SmsBinding = LocationBinding
