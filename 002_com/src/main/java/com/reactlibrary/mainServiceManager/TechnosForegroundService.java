/*
 * Foreground service that keeps running for a connected device and lets in-process clients reach
 * it through a local binder. onStartCommand creates the channel, promotes the service with the
 * default notification, then reposts it with the root deep link. Later status changes go through
 * updateNotification. Bound clients call getService to store an SDKService on this instance.
 */
package com.reactlibrary.mainServiceManager;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.reactlibrary.SDKService;

public class TechnosForegroundService extends Service {
    public final IBinder mBinder = new LocalBinder();

    private SDKService sdkService;

    public SDKService getCurrentSdk() { return this.sdkService; }

    public void setCurrentSdk(SDKService value) { this.sdkService = value; }
    public class LocalBinder extends Binder {
        public TechnosForegroundService getService() {
            return TechnosForegroundService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationServiceManager.createNotificationChannel(this);

        Notification initialNotification = NotificationServiceManager.createDefaultNotification(this);

        // From Android Q on, the connected-device foreground type is declared explicitly; earlier
        // versions use the two-argument startForeground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NotificationServiceManager.SERVICE_NOTIFICATION_ID, initialNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(NotificationServiceManager.SERVICE_NOTIFICATION_ID, initialNotification);
        }
        NotificationServiceManager.updateNotificationPressableToAppPathDefault(this);
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // pass a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void updateNotification(int status) {
        NotificationServiceManager.updateNotification(this, status);
    }
}
