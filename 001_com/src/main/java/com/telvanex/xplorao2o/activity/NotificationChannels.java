/*
 * Static helpers for newer platform APIs used by the app: building its notification channels,
 * setting channel light, sound, vibration and lock screen options, and small autofill and receiver
 * registration calls. The channel setters only change the NotificationChannel object, so they take
 * effect only if applied before the channel is passed to NotificationManager.
 */
package com.telvanex.xplorao2o.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class NotificationChannels {
    /** A channel's id (name) and the title the user sees in the settings. */
    public static final class Channel {
        public final String name;
        public final String title;

        Channel(String name, String title) {
            this.name = name;
            this.title = title;
        }
    }

    /** The channel of the watch's chat messages, created by MainActivity at start. */
    public static final Channel CHATTING = new Channel("CHATTING", "Chatting");

    /**
     * The light color shows only if lights are enabled on the channel, which this helper does not
     * do.
     */
    public static void setChannelLightRed(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void setChannelLightWhite(NotificationChannel channel) {
        channel.setLightColor(Color.WHITE);
    }

    /**
     * A null sound with null attributes makes notifications on the channel silent.
     */
    public static void clearChannelSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void disableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Private visibility shows the notification on a secure lock screen with its sensitive content
     * hidden.
     */
    public static void setChannelLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static NotificationChannel createTelvanexChannel() {
        // User settings are keyed by the channel id, so changing the id creates a new channel.
        return new NotificationChannel("TELVANEX_020_NOTIFICATION_", "telvanex", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * IMPORTANCE_NONE keeps notifications posted to this channel from being shown.
     */
    public static NotificationChannel createLiveTrackingChannel() {
        return new NotificationChannel("live_tracking_notification", "Watch Live Notification", NotificationManager.IMPORTANCE_NONE);
    }

    /**
     * Unchecked cast: an object of any other type throws ClassCastException.
     */
    public static AutofillManager.AutofillCallback toAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void markViewImportantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
