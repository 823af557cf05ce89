/*
 * Builds the app's notification channel on API 26 and later, named after app_name and set to high
 * importance. registerChannel only turns on lights and vibration for a channel. Handing the
 * channel to NotificationManager is left to the caller.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.breeze.code.cool.R
import com.apple.qq.ui.MyGlobalContext

@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    /**
     * Posts must use this same id. Changing it makes the system treat the channel as a new one.
     */
    const val CHANNEL_ID = "shiny_notification_channel"

    @JvmStatic
    fun ensureGroup() {
    }

    @JvmStatic
    fun buildChannel(): NotificationChannel = NotificationChannel(
        CHANNEL_ID,
        MyGlobalContext.appContext.getString(R.string.app_name),
        NotificationManager.IMPORTANCE_HIGH
    )

    @JvmStatic
    fun registerChannel(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
