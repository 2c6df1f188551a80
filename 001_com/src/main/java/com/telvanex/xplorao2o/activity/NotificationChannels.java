package com.telvanex.xplorao2o.activity;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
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

    public static void setChannelLightRed(NotificationChannel channel) {
        // -65536 is 0xFFFF0000, opaque red in ARGB.
        channel.setLightColor(-65536);
    }

    public static void setChannelLightWhite(NotificationChannel channel) {
        // -1 is 0xFFFFFFFF, opaque white.
        channel.setLightColor(-1);
    }

    public static void clearChannelSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void disableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setChannelLockscreenPrivate(NotificationChannel channel) {
        // 0 is Notification.VISIBILITY_PRIVATE.
        channel.setLockscreenVisibility(0);
    }

    public static NotificationChannel createTelvanexChannel() {
        // Importance 3 is IMPORTANCE_DEFAULT. User settings are keyed by the channel id, so
        // changing the id creates a new channel.
        return new NotificationChannel("TELVANEX_020_NOTIFICATION_", "telvanex", 3);
    }

    public static NotificationChannel createLiveTrackingChannel() {
        // Importance 0 is IMPORTANCE_NONE.
        return new NotificationChannel("live_tracking_notification", "Watch Live Notification", 0);
    }

    public static AutofillManager.AutofillCallback toAutofillCallback(Object obj) {
        // Throws ClassCastException when obj is not an AutofillCallback.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void markViewImportantForAutofill(View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
