/*
 * Holds a one-field form's root, text field, clear icon and create button. rootView is a second
 * name for root. Several screens reuse this shape through the aliases below.
 */
package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class TextBinding(
    val root: LinearLayout,
    val create: TextView,
    val deleteEditText: ImageView,
    val editText: EditText
) {
    val rootView: LinearLayout get() = root
}

typealias TelephoneBinding = TextBinding
typealias TwitterBinding = TextBinding
typealias WebsiteBinding = TextBinding
typealias FragmentEmailBinding = TextBinding
typealias InstagramBinding = TextBinding
