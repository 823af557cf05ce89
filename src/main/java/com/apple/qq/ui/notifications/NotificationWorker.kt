/*
 * WorkManager worker that posts a single local notification with a randomly chosen large icon and
 * text. On API 26 and up it first prepares and creates the notification channel. A tap opens
 * PullActivity when FetchState.pages is non-null and empty, and MainActivity otherwise. Any
 * exception is swallowed and the result is always success.
 */
package com.apple.qq.ui.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.graphics.drawable.IconCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.fetch.FetchState
import app.pinning.SharedAppContext

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.PullActivity
import com.breeze.code.cool.R

import channels.NotificationChannels
import notice.NotificationStyle
import notice.WhatsAppBinding

import kotlin.random.Random

/**
 * Used for pushing local notifications.
 */
class NotificationWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    /**
     * Every path returns success, so WorkManager never retries this work, even when posting
     * failed.
     */
    override fun doWork(): Result {
        try {
            val context = MyGlobalContext.appContext
            val appContext = SharedAppContext.appContext
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.ensureGroup()
                val notificationChannel = NotificationChannels.buildChannel()
                NotificationChannels.registerChannel(
                    notificationChannel
                )
                // The pattern is a 0 ms delay, 500 ms of vibration and a 1000 ms pause. It is set
                // before createNotificationChannel because the system ignores most channel
                // settings changed after creation.
                notificationChannel.setVibrationPattern(longArrayOf(0, 500, 1000))
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            // decodeResource can return null; the style handles that below.
            val largeIcon =
                BitmapFactory.decodeResource(appContext.resources, randomNotificationIcon())

            val fetchInfo = FetchState.pages
            // Cases: null pages opens MainActivity, an empty list opens PullActivity, and a
            // non-empty list opens MainActivity.
            val newIntent =
                if (fetchInfo != null && fetchInfo.isEmpty())
                    Intent(appContext, PullActivity::class.java)
                else Intent(appContext, MainActivity::class.java)

            val contentIntent =
                PendingIntent.getActivity(appContext, 0, newIntent, PendingIntent.FLAG_IMMUTABLE)

            val builder = WhatsAppBinding(appContext, "shiny_notification_channel")
            builder.notification.icon = R.mipmap.ic_circle_app

            builder.notification.`when` = System.currentTimeMillis()
            builder.contentIntent = contentIntent
            builder.notification.defaults = Notification.DEFAULT_ALL
            // OR keeps the flags already set and adds the lights flag.
            builder.notification.flags = builder.notification.flags or Notification.FLAG_SHOW_LIGHTS
            builder.contentTitle = WhatsAppBinding.textOf(appContext.getString(R.string.app_name))
            builder.contentText = WhatsAppBinding.textOf(randomNotificationText())
            val androidBigPictureStyle = NotificationStyle(5)
            androidBigPictureStyle.largeIcon =
                if (largeIcon == null) null else IconCompat.createWithBitmap(largeIcon)
            builder.setStyle(androidBigPictureStyle)
            // The fixed id 101 makes each run replace the previous notification instead of adding
            // another.
            notificationManager?.notify(101, builder.build())
        } catch (_: Exception) {
        }
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun randomNotificationIcon(): Int {
            // nextInt(4) yields 0 to 3, one index per entry; adding an icon also needs the bound
            // raised.
            return listOf(
                R.mipmap.ic_notification_christmas,
                R.mipmap.ic_notification_space,
                R.mipmap.ic_notification_girl,
                R.mipmap.ic_notification_girl2
            )[Random.nextInt(4)]
        }


        @JvmStatic
        fun randomNotificationText(): String {
            val globalContext = MyGlobalContext.appContext
            val appContext = SharedAppContext.appContext
            val notificationText = arrayOf(
                appContext.getString(R.string.notification_content_first),
                appContext.getString(R.string.notification_content_second),
                appContext.getString(R.string.notification_content_third),
                appContext.getString(R.string.notification_content_fourth),
            )
            // The bound 4 must match the array size, or some entries are never picked or the index
            // overflows.
            return notificationText[Random.nextInt(4)]
        }
    }

}
