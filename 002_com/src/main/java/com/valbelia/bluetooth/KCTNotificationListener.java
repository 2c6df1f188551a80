/*
 * Listens to system notifications and forwards calls, messages and other alerts as text to the
 * KCTService held in the static main field. Nothing is forwarded while main is null. A
 * call-category notification goes to sendCall. Other notifications need both title and text and
 * are sent as "title: text", through sendSMS for one package and sendNotification for the rest.
 * Removals are only logged.
 */
package com.valbelia.bluetooth;

import android.app.Notification;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class KCTNotificationListener extends NotificationListenerService {
    private String TAG = this.getClass().getSimpleName();
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // A null main means no service is attached, so the notification is only logged as
        // disabled.
        if (main != null) {
            Log.i(TAG, "********** onNotificationPosted");
            Log.i(TAG, "ID :" + sbn.getId() + " \t " + sbn.getNotification().tickerText + " \t " + sbn.getPackageName());

            CharSequence contentText = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence contentTitle = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);


            String category = sbn.getNotification().category;

            // Call-category notifications are forwarded even without text; the title is prefixed
            // only when both title and text exist, so title X gives "X: Recebendo Chamada".
            if (category != null && category.equals(Notification.CATEGORY_CALL)) {
                    CharSequence message = null;
                    if(contentText!=null  && contentTitle!=null){
                        message = contentTitle.toString() +": Recebendo Chamada";
                    } else {
                        message = "Recebendo Chamada";
                    }
                    main.sendCall(message.toString());

            } else if (contentText != null && contentTitle != null) {

                Log.i(TAG, contentText.toString());
                Log.i(TAG, contentTitle.toString());

                if (sbn.getPackageName().equals("com.google.android.apps.messaging")) {
                    CharSequence message = "" + contentTitle + ": " + contentText;
                    main.sendSMS(message.toString());
                } else if (sbn.getPackageName().equals("com.whatsapp")) {
                    // For this package, only notifications without tickerText are forwarded; those
                    // that carry a ticker are dropped.
                    if (sbn.getNotification().tickerText == null) {
                        CharSequence message = "" + contentTitle + ": " + contentText;
                        main.sendNotification(message.toString());
                    }
                } else {
                    CharSequence message = "" + contentTitle + ": " + contentText;
                    main.sendNotification(message.toString());
                }
            }
        } else {
            Log.i(TAG, "notification disabled!");
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        if (main != null) {
            Log.i(TAG, "********** onNotificationRemoved");
            Log.i(TAG, "ID :" + sbn.getId() + " \t " + sbn.getNotification().tickerText + " \t " + sbn.getPackageName());

            if (sbn.getPackageName().equals("com.google.android.dialer")) {
            }
        } else {
            Log.i(TAG, "notification disabled!");
        }
    }

    /**
     * Assigned from outside this class; while it is null, every posted or removed notification is
     * ignored.
     */
    public static KCTService main;

}
