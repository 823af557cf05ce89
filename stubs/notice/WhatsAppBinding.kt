// Stand-in for AndroidX core's NotificationCompat.Builder as seen under field names; builds through the real one.
package notice

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class WhatsAppBinding(private val context: Context, private val channelId: String) {
    val notification = Notification()
    var contentIntent: PendingIntent? = null
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    private var style: NotificationCompat.Style? = null

    fun setStyle(style: NotificationCompat.Style?): WhatsAppBinding {
        this.style = style
        return this
    }

    fun build(): Notification {
        // Only icon, when, defaults and flags are read from notification; its other fields never
        // reach the built one.
        val built = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setWhen(notification.`when`)
            .setDefaults(notification.defaults)
            .setContentIntent(contentIntent)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setStyle(style)
            .build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        @JvmStatic
        fun textOf(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
