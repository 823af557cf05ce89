// Stand-in for AndroidX core's NotificationCompat.BigPictureStyle.
package notice

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

class NotificationStyle(val kind: Int) : NotificationCompat.BigPictureStyle() {
    var largeIcon: IconCompat? = null
        set(value) {
            field = value
            value?.bitmap?.let { bigPicture(it) }
        }
}
