/*
 * Holds the Wi-Fi form's views, passed in already found: the network and password fields, a clear
 * icon for each, and the create button.
 */
package bindings

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class WifiBinding(
    val root: LinearLayout,
    val create: TextView,
    val deleteNetwork: ImageView,
    val deletePassword: ImageView,
    val networkEdit: EditText,
    val passwordEdit: EditText
)
