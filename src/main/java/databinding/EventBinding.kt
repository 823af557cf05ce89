/*
 * Holds an event form's views, passed in already found: five text fields, a clear icon numbered to
 * match each field, the create button and the root.
 */
package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class EventBinding(
    val rootView: RelativeLayout,
    val create: TextView,
    val deleteEditText: ImageView,
    val deleteEditText2: ImageView,
    val deleteEditText3: ImageView,
    val deleteEditText4: ImageView,
    val deleteEditText5: ImageView,
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val editText5: EditText
)
