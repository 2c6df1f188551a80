/*
 * Runs as a foreground notification listener that passes phone notifications on to the connected
 * watch service held in the static main field. Each posted notification is wrapped in a
 * TechnosSbNotification and filtered by its type and the active service. It is then routed by the
 * phone's call state: idle goes to call-app handling or NotificationManager, ringing sends the
 * title as a GSM notification, and any other state cancels that notification. Removals end call
 * handling for other apps' call notifications or delete the stored copy. main is never assigned in
 * this class, and while it is null, idle forwarding and removal are skipped.
 */
package com.reactlibrary.notificationmanager;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lorsalio.bluetooth.CRPService;
import com.vallelia.bluetooth.IDOService;
import com.reactlibrary.SDKService;
import com.reactlibrary.callmanager.CallManager;
import com.reactlibrary.callmanager.GSMCallReceiver;
import com.reactlibrary.callmanager.VoiPCallReceiver;
import com.reactlibrary.mainServiceManager.NotificationServiceManager;
import com.galtavex.bluetooth.UTEService;
import com.belbedor.bluetooth.BELBEDORService;

public class NotificationListener extends NotificationListenerService {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Shared with NotificationManager, which checks its runtime class to choose each brand's
     * delivery and storage path; null means notifications are disabled.
     */
    public static SDKService main;

    @Override
    public void onCreate() {
        super.onCreate();

        Notification notification = NotificationServiceManager.createDefaultNotification(this);

        // Inicia o Foreground Service com base na versão do Android
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the three-argument overload also declares the connected-device
            // foreground type; both branches use the same id and notification.
            startForeground(NotificationServiceManager.SERVICE_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(NotificationServiceManager.SERVICE_NOTIFICATION_ID, notification);
        }

        NotificationServiceManager.updateNotificationPressableToAppPathDefault(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Any exception from one notification is logged here, so it never escapes the listener
        // callback.
        try {
            TechnosSbNotification pushNotification = new TechnosSbNotification(sbn);

            if (shouldIgnoreNotification(pushNotification)) return;

            GSMCallReceiver callReceiver = GSMCallReceiver.getInstance(getApplicationContext());
            int stateCall = callReceiver.getTelephoneState();

            // Idle needs main to be non-null, but ringing does not. An idle phone with main null
            // falls through to the else branch and cancels the GSM notification, the same as
            // off-hook.
            if (main != null && stateCall == TelephonyManager.CALL_STATE_IDLE) {
                handleIdleState(pushNotification);
            } else if (stateCall == TelephonyManager.CALL_STATE_RINGING) {
                handleRingingState(pushNotification);
            } else {
                CallManager.cancelGSMNotification();
            }
        } catch (Exception e) {
            Log.e("NotificationError", "Erro ao enviar notificação! " + e.getMessage(), e);
        }
    }

    private boolean shouldIgnoreNotification(TechnosSbNotification pushNotification) {
        // Type -2 is always dropped; type -1 is dropped unless main is a CRP, UTE or BELBEDOR
        // service.
        return (pushNotification.getType() == -1 && !(main instanceof CRPService) && !(main instanceof UTEService) && !(main instanceof BELBEDORService)) || pushNotification.getType() == -2;
    }

    private void handleIdleState(TechnosSbNotification pushNotification) {
        // For IDO or CRP, the VoIP receiver is created on the first idle notification that finds
        // no audio manager, so later call notifications can go through checkCall.
        if (VoiPCallReceiver.getAudioManager() == null && (main instanceof IDOService || main instanceof CRPService)) {
            VoiPCallReceiver.initVoiPCallReceiver(getApplicationContext());
        }

        Log.i(TAG, "********** onNotificationPosted: " + pushNotification);
        // This return must come first because isExternalCallNotification calls getApplication().
        if (getApplication() == null) return;

        if (isExternalCallNotification(pushNotification)) {
            handleExternalCall(pushNotification);
        } else if (!pushNotification.getTitle().isEmpty() && !pushNotification.getText().isEmpty()) {
            NotificationManager.sendNotification(pushNotification);
        }
    }

    private void handleRingingState(TechnosSbNotification pushNotification) {
        // While ringing, a call-category post whose title contains "Chamar" is skipped when
        // call-log permission is granted; every other post sends its title as the GSM
        // notification.
        if (pushNotification.getCategory().equals(Notification.CATEGORY_CALL) && pushNotification.getTitle().contains("Chamar") && CallManager.hasReadCallLogPermission(getApplicationContext())) {
            return;
        }
        CallManager.sendGSMNotification(pushNotification.getTitle());
    }

    private boolean isExternalCallNotification(TechnosSbNotification pushNotification) {
        // The package check is a substring test, so a package whose name is contained in this
        // app's package name counts as the app itself and is not treated as external.
        return !getApplication().getPackageName().contains(pushNotification.getPackageName()) && pushNotification.getCategory().equals(Notification.CATEGORY_CALL);
    }

    private void handleExternalCall(TechnosSbNotification pushNotification) {
        if (VoiPCallReceiver.getAudioManager() != null) {
            VoiPCallReceiver.checkCall(pushNotification.getTitle(), getApplicationContext());
        } else {
            // main cannot be null here, because this path is reached only from the idle branch,
            // which checks it.
            main.sendNotification(pushNotification);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (main == null) {
            Log.i(TAG, "notification disabled!");
            return;
        }

        TechnosSbNotification pushNotification = new TechnosSbNotification(sbn);
        Log.i(TAG, "********** onNotificationRemoved: " + pushNotification);

        // Unlike posting, this checks the category with contains. A call removal from another app
        // ends the call notification and skips deletion.
        if (!getApplication().getPackageName().contains(pushNotification.getPackageName())) {
            if (pushNotification.getCategory().contains(Notification.CATEGORY_CALL)) {
                CallManager.removeNotification();
                return;
            }
        }

        // Unlike posting, type -1 removals pass only for CRP, so UTE and BELBEDOR skip deletion.
        if (pushNotification.getType() == -1 && !(main instanceof CRPService)) return;
        if (pushNotification.getType() == -2) return;

        NotificationManager.deleteNotification(pushNotification);
    }
}
