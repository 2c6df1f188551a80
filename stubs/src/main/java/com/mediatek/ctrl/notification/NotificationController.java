// Stand-in for the MediaTek Wearable SDK's notification controller: sends a notification to a classic-link watch ("mtk_notification" command type 5).
package com.mediatek.ctrl.notification;

import android.content.Context;

import com.mediatek.wearable.Controller;

import java.util.ArrayList;
import java.util.List;

public class NotificationController extends Controller {

    private static NotificationController instance;
    public final List<NotificationData> sentNotifications = new ArrayList<>();

    private NotificationController() {
        super("NotificationController", 5);
    }

    public static synchronized NotificationController getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationController();
        }
        return instance;
    }

    public void sendNotfications(NotificationData data) {
        sentNotifications.add(data);
        String[] text = data.getTextList();
        send("mtk_notification", (data.getAppID() + " " + (text == null ? "" : String.join(" ", text))).getBytes(), false, false, 0);
    }
}
