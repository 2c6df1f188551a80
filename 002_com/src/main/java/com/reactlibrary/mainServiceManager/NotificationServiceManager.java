/*
 * Builds and refreshes the one ongoing notification shown by the foreground service. Every post
 * uses the same channel and SERVICE_NOTIFICATION_ID, so each call replaces the previous
 * notification rather than adding another. The app label selects the icon, the accent color and
 * the deep-link scheme; the status code selects the title; the body shows the last paired model or
 * the app label. updateNotification posts a status notification and immediately reposts it with a
 * root deep link. For one app label, a disconnect also schedules a repost that links to stored
 * device locations.
 */
package com.reactlibrary.mainServiceManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.reactlibrary.R;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.SDKService;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;

public class NotificationServiceManager {

    /**
     * Every builder here targets this ID, so createNotificationChannel must run before any post.
     */
    private static final String CHANNEL_ID = "PAIRING_SERVICE";

    /**
     * Public so the foreground service posts its first notification under the same ID that later
     * updates replace.
     */
    public static final int SERVICE_NOTIFICATION_ID = 1122336969;

    private static final String DEFAULT_MESSAGE = "Toque para ver mais informações ou parar o app.";

    private static final String CONNECTING_MESSAGE = "Conectando...";

    private static final String CONNECTED_MESSAGE = "Relógio conectado";

    private static final String DISCONNECTED_MESSAGE = "Relógio desconectado";

    private static final String DFU_MESSAGE = "Atualizando...";

    private static final String BLUETOOTH_OFF_MESSAGE = "Bluetooth desligado";

    private static volatile String lastNotificationTitle = "";

    public static void createNotificationChannel(Context context){
        String name = "Serviço de Pareamento";
        String description = "Serviço responsável pelo pareamento do dispositivo";
        // Low importance keeps the persistent notification quiet. Creating a channel whose ID
        // already exists does not add a second one, so calling this on every service start still
        // leaves one channel.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    public static Notification createDefaultNotification(@NonNull Context context){
        ApplicationInfo appInfo = context.getApplicationInfo();
        String appName = getAppName(context);

        Intent intent = new Intent(context, RNTechnosWareCoreModule.class);
        // Tapping launches RNTechnosWareCoreModule as an activity in a cleared, new task.
        // FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSmallIcon(getNotificationIconId(appName, appInfo))
                .setColor(getNotificationColor(appName))
                .setContentTitle(appName)
                .setContentText(DEFAULT_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    private static String getNotificationBodyMessage(Context context) {
        // Prefers the last paired model name. A null or empty name falls back to the app label,
        // and a null context falls back to the default tap hint.
        if (Shared.lastPairedModel != null && !Shared.lastPairedModel.isEmpty()) {
            return Shared.lastPairedModel;
        } else {
            if(context == null) {
                return DEFAULT_MESSAGE;
            }
            ApplicationInfo appInfo = context.getApplicationInfo();
            // A labelRes of 0 means the label is stored as literal text, so nonLocalizedLabel is
            // read instead of a string resource.
            return appInfo.labelRes == 0 ? appInfo.nonLocalizedLabel.toString() : context.getString(appInfo.labelRes);
        }
    }

    private static String getAppName(Context context) {
        if(context == null) {
            // An empty name matches none of the label checks, so the icon, color and deep-link
            // prefix all take their fallbacks.
            return "";
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo.labelRes == 0 ? appInfo.nonLocalizedLabel.toString() : context.getString(appInfo.labelRes);
    }

    public static void updateNotification(Context context, int status){

        if(context == null) {
            return;
        }

        try {
            String notificationTitle = "";
            // Statuses 0, -1 and 3 all show the disconnected title; any status not listed leaves
            // the title empty.
            switch (status) {
                case SDKService.STATE_DISCONNECTED:
                case SDKService.STATE_UNKNOWN:
                    notificationTitle = DISCONNECTED_MESSAGE;
                    break;
                case SDKService.STATE_CONNECTING:
                    notificationTitle = CONNECTING_MESSAGE;
                    break;
                case SDKService.STATE_CONNECTED:
                    notificationTitle = CONNECTED_MESSAGE;
                    break;
                case SDKService.STATE_DISCONNECTED_ON_ACTIVITY:
                    notificationTitle = DISCONNECTED_MESSAGE;
                    break;
                case SDKService.STATE_DISCONNECTED_BLUETOOTH_OFF:
                    notificationTitle = BLUETOOTH_OFF_MESSAGE;
                    break;
                case SDKService.STATE_IN_DFU:
                    notificationTitle = DFU_MESSAGE;
                    break;
            }

            ApplicationInfo appInfo = context.getApplicationInfo();
            String appName = getAppName(context);

            lastNotificationTitle = notificationTitle;
            Intent menuIntent = new Intent(context, RNTechnosWareCoreModule.class);
            PendingIntent menuPendingIntent = PendingIntent.getActivity(context, 0, menuIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(getNotificationIconId(appName, appInfo))
                    .setColor(getNotificationColor(appName))
                    .setContentTitle(notificationTitle)
                    .setContentText(getNotificationBodyMessage(context))
                    .setContentIntent(menuPendingIntent)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under the fixed ID replaces whatever was shown before, including any deep
            // link set earlier.
            notificationManager.notify(SERVICE_NOTIFICATION_ID, builder.build());

            // Reposts at once with the same title, but with a deep-link tap target to the app
            // root, replacing the activity intent posted just above.
            updateNotificationPressableToAppPath(context, "://", notificationTitle);

            boolean isMormaiiApp = appName.contains("Mormaii");
            // Only when the app label matches the substring checked above does a disconnect also
            // schedule a repost linking to device locations.
            if(notificationTitle.equals(DISCONNECTED_MESSAGE) && isMormaiiApp) {
                updateClickableDisconnectedNotification(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateClickableDisconnectedNotification(Context context) {
        HandlerThread thread = new HandlerThread("get_device_locations_thread");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.postDelayed(() -> {
                    try {
                        if(!DISCONNECTED_MESSAGE.equals(lastNotificationTitle)) return;
                        WritableArray deviceLocations = getDeviceLocations();
                        if(deviceLocations.size() == 0) return;
                        updateNotificationPressableToAppPath(context, "://DeviceLocation/" + deviceLocations + "/true", DISCONNECTED_MESSAGE);
                    } finally {
                        thread.quitSafely();
                    }
                }, 100
        );
    }

    public static void updateNotificationPressableToAppPath(Context context, String path, String title){
        String appName = getAppName(context);
        String deepLinkPrefix = getDeepLinkPrefix(appName);

        String fullUri =  deepLinkPrefix + path;

        ApplicationInfo appInfo = context.getApplicationInfo();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUri));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(getNotificationIconId(appName, appInfo))
                .setColor(getNotificationColor(appName))
                .setContentTitle(title)
                .setContentText(getNotificationBodyMessage(context))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(SERVICE_NOTIFICATION_ID, builder.build());
    }

    public static void updateNotificationPressableToAppPathDefault(Context context){
        // Resets the tap target to the app root and uses the default hint as the title.
        updateNotificationPressableToAppPath(context, "://", DEFAULT_MESSAGE);
    }

    /**
     * Checks substrings in a fixed order and the first match wins, so a label containing two of
     * them gets the earlier scheme. With no match the prefix is empty, leaving only the path as
     * the URI.
     */
    public static String getDeepLinkPrefix(String appName) {
        if(appName.contains("Technos")){
            return "technosconnect";
        }
        else if (appName.contains("Mormaii")){
            return "mormaiismartwatches";
        }
        else if(appName.contains("Touch")){
            return "touchsmart";
        }
        else if (appName.contains("Condor")){
            return "condorsmart";
        }
        else if (appName.contains("basic")){
            return "basic";
        }
        return "";
    }

    private static WritableArray getDeviceLocations() {
        try {
            DeviceLocationRepository repository = new DeviceLocationRepository();
            // Any error while reading the repository becomes an empty array, which the caller
            // treats as nothing to show.
            return repository.formatDeviceLocations(repository.getLastLocationDeviceList(), "");
        } catch (Exception e) {
            e.printStackTrace();
            return Arguments.createArray();
        }
    }

    /**
     * Three labels get bundled icons; any other label, including an empty one, falls back to the
     * app's own icon from ApplicationInfo.
     */
    private static int getNotificationIconId(String appName, ApplicationInfo appInfo) {
        if(appName.contains("Technos")){
            return R.drawable.favicon_technos;
        }
        else if (appName.contains("Mormaii")){
            return R.drawable.favicon_mormaii;
        }
        else if(appName.contains("Touch")){
            return R.drawable.favicon_touch;
        }
        return appInfo.icon;
    }

    private static int getNotificationColor(String appName) {
        if(appName.contains("Technos")){
            return Color.RED;
        }
        else if (appName.contains("Mormaii")){
            return Color.BLUE;
        }
        else if(appName.contains("Touch")){
            return Color.MAGENTA;
        }
        // Gray is the fallback accent for labels that match none of the three checks.
        return Color.GRAY;
    }
}
