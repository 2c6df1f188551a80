/*
 * Offers the user a camera, either by launching the device's still-image camera directly or by
 * posting a high-priority notification whose tap opens it. startNativeCameraApp chooses between
 * launching and notifying, while startAppCamera always notifies with a deep link into the app.
 * Both paths refresh the shared channel first, then pass a PendingIntent to sendNotification,
 * which posts under one fixed id.
 */
package com.reactlibrary.cameraControl;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.reactlibrary.R;
import com.reactlibrary.helpers.AppInfoHelper;
import com.reactlibrary.mainServiceManager.NotificationServiceManager;

public class CameraControl {
  String NOTIFICATION_TITLE = "Usando o controle de câmera?";
  String NOTIFICATION_NATIVE_CAM_DESCRIPTION = "Toque para abrir a câmera do dispositivo";
  String NOTIFICATION_APP_CAM_DESCRIPTION = "Toque para abrir a câmera no aplicativo";
  String CHANNEL_ID = "camera_control";
  /**
   * Both notification kinds use this id, so posting one replaces any visible one, and the delayed
   * cancel removes whichever notification holds the id at that moment.
   */
  int NOTIFICATION_ID = 123456789;

  public void startNativeCameraApp(Context context, Activity activity) {
    Context applicationContext = context.getApplicationContext();
    Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
    // resolveActivity returns null when no installed app handles the still-image action; launching
    // would then fail, so that case falls through to the notification.
    boolean resolveActivityAvailable = intent.resolveActivity(applicationContext.getPackageManager()) != null;
    boolean appInForeground = !AppInfoHelper.isInBackground();

    if (appInForeground && resolveActivityAvailable && activity != null) {
      // A direct launch needs all three: the app in the foreground, a camera app present and a
      // non-null activity. Request code 1 tags the result that comes back to that activity.
      activity.startActivityForResult(intent, 1);
      return;
    }

    // Without a foreground activity, the camera is offered through a notification instead
    PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    createNotificationChannel(applicationContext, NOTIFICATION_NATIVE_CAM_DESCRIPTION);
    sendNotification(intent, applicationContext, pendingIntent, true, NOTIFICATION_NATIVE_CAM_DESCRIPTION);
  }

  /**
   * Unlike the native path, this always notifies and never auto-cancels; the URL is the deep link
   * prefix followed by ://?isCameraFromDeepLink=true.
   */
  public void startAppCamera(Context context) {
    String deepLinkPrefix = NotificationServiceManager.getDeepLinkPrefix("Mormaii");
    String url = deepLinkPrefix + "://?isCameraFromDeepLink=true";

    Intent intent = new Intent(
        Intent.ACTION_VIEW,
        Uri.parse(url)
    );

    PendingIntent pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );

    createNotificationChannel(context, NOTIFICATION_APP_CAM_DESCRIPTION);
    sendNotification(intent, context, pendingIntent, false, NOTIFICATION_APP_CAM_DESCRIPTION);
  }

  /**
   * Creating a channel whose id already exists updates its name and description, so each call sets
   * the description to the text about to be sent.
   */
  private void createNotificationChannel(Context context, String text) {
    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, NOTIFICATION_TITLE, importance);
    channel.setDescription(text);

    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    notificationManager.createNotificationChannel(channel);
  }

  private void sendNotification(Intent intent, Context context, PendingIntent pendingIntent, boolean includeTimer, String text) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.mormaii_camera_icon)
        .setContentTitle(NOTIFICATION_TITLE)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);

    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    notificationManager.notify(NOTIFICATION_ID, builder.build());

    // Only the native camera notification expires, 60000 ms (one minute) after posting. new
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
    if (includeTimer) {
      new Handler().postDelayed(() -> {
        notificationManager.cancel(NOTIFICATION_ID);
      }, 60000);
    }
  }
}
