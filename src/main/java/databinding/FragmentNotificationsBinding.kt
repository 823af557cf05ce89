/*
 * Holds the notifications fragment's root layout and its single text view.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class FragmentNotificationsBinding(
    val root: ConstraintLayout,
    val textNotifications: TextView
)
