package com.telvanex.xplorao2o.fragment.home.device.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.NotificationChannels

object TrackingNotification {
    /**
     * Notification channel
     */
    private const val CAll_NOTIFICATION_CHANNEL_ID = "live_tracking_notification"

    fun getNotification(context: Context): Notification {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 (O); older versions skip straight to building the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val smsChannel: NotificationChannel = NotificationChannels.createLiveTrackingChannel()
            smsChannel.apply {
                enableLights(true)
                NotificationChannels.setChannelLightRed(smsChannel)
                NotificationChannels.enableChannelVibration(smsChannel)
                NotificationChannels.setChannelLockscreenPrivate(smsChannel)
                setShowBadge(false)
            }

            // Creating a channel again with the same ID does not duplicate it, so this runs on
            // every call.
            notificationManager.createNotificationChannel(smsChannel)
        }

        val notifyIntent: Intent = Intent(context, MainActivity::class.java)
        // Request code 99 keeps this PendingIntent apart from others aimed at MainActivity.
        // FLAG_ONE_SHOT makes it usable once, so later taps on the same notification do nothing
        // until a new one is built.
        val piTapMainActivity: PendingIntent = PendingIntent.getActivity(
            context,
            99,
            notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        // The channel ID passed here must match a channel registered on API 26 and up, or the
        // notification is not shown there.
        val notification = NotificationCompat.Builder(context, CAll_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.app_name))
            .setOngoing(true)
            .setColorized(false)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            .setColorized(false)
            .setContentText(context.getString(R.string.live_tracking_notification))
            .setSmallIcon(R.drawable.ic_location_white)
            .setContentIntent(piTapMainActivity)
            .setTicker("9009")
            .build()
        return notification
    }
}
