/*
 * Static helpers around two phone settings. One pair checks whether the app is exempt from battery
 * optimisation and starts the system request for that exemption. The other checks whether the
 * app's notification listener is enabled and builds a dialog that sends the user to the listener
 * settings. The helpers keep no state of their own.
 */
package com.reactlibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** Phone settings the library needs: battery optimisation and the notification-listener grant. */
public class SDKUtils {
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt instead of failing.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void showBatteryOptimizationsActivity(Activity activity) {
        // The package: URI names this app, so the system request asks about this app only.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static boolean isNotificationServiceEnabled(Context context) {
        // True when this package is among those with an enabled notification listener. It does not
        // tell which of its listener services is enabled.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Asks the user to grant notification access, opening the listener settings on "Permitir". */
    public static AlertDialog buildNotificationServiceAlertDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Acesso às notificações")
                .setMessage("Permita o acesso às notificações para que o relógio receba as notificações do celular.")
                .setPositiveButton("Permitir", (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)))
                .setNegativeButton("Agora não", (dialog, which) -> dialog.dismiss())
                .create();
    }
}
