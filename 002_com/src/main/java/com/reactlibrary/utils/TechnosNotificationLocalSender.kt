/*
 * Builds and posts a high-priority local notification that opens the app through a deep link.
 * Callers supply a context, channel id, display name and notification id, then call a sendMessage
 * method. That method registers the channel, using the message as its description, before send
 * builds and posts the notification. Reusing the same notification id replaces an earlier
 * notification instead of adding another.
 */
package com.reactlibrary.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.reactlibrary.Shared
import com.reactlibrary.mainServiceManager.NotificationServiceManager

class TechnosNotificationLocalSender(
    val context: Context,
    private val channel: String,
    val appName: String,
    val notification_id : Int,
) {
    /**
     * Creating a channel whose id already exists updates its name and description rather than
     * adding a second one, so calling this before every send is harmless.
     */
    fun createChannel(description: String) {
        val channel =
            NotificationChannel(this.channel, description, NotificationManager.IMPORTANCE_HIGH)
        channel.description = description

        val notificationManager =
            context.getSystemService(
                NotificationManager::class.java
            )
        notificationManager.createNotificationChannel(channel)
    }

    fun send(title: String, text: String) {

        // The link holds only a scheme derived from the display name, so the ACTION_VIEW intent
        // opens whichever activity handles that scheme.
        val deepLinkUrl: String =
            NotificationServiceManager.getDeepLinkPrefix(appName) + "://"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        var icon = com.reactlibrary.R.drawable.favicon_technos
        var color = com.reactlibrary.R.color.black_technos
        // Icon and accent colour default to the generic resources, and only this one display name
        // switches to its own pair.
        if(appName == "Mormaii") {
            icon = com.reactlibrary.R.drawable.favicon_mormaii
            color = com.reactlibrary.R.color.green_mormaii
        }
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(icon)
            .setColor(ContextCompat.getColor(context, color))
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)


        NotificationManagerCompat.from(context).notify(notification_id, builder.build())
    }

    fun sendMessageBatteryLow() {
        val message = "O ${Shared.lastPairedModel} está totalmente carregado"
        createChannel(message)
        send("Bateria", message)
    }
    fun sendMessageConnectionLost() {
        val title = "Seu ${Shared.lastPairedModel} está desconectado há 10 minutos"
        val message = "Verifique se o relógio está próximo ou o Bluetooth desativado"
        createChannel(message)
        send(title, message)
    }
}
