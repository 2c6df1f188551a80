/*
 * Static facade over the DAO of notifications sent to the watch. A notification with the same
 * title, text and package stored within the last minute counts as already sent.
 */
package com.reactlibrary.dataStorage.repositories.notification;

import com.reactlibrary.dataStorage.DAOs.notification.NotificationDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.notification.Notification;
import com.reactlibrary.helpers.DateHelpers;

import java.util.Date;

public class NotificationRepository {
    public static void insert(Notification... notifications) {
        getNotificationDAO().insert(notifications);
    }

    public static boolean checkDoesNotificationAlreadyExistLastMinute(String title, String text, String packageName) {
        String oneMinuteAgo = DateHelpers.formatDateISO(DateHelpers.addDateMinutes(new Date(), -1));
        return !getNotificationDAO().getNotificationsSince(title, text, packageName, oneMinuteAgo).isEmpty();
    }

    public static void deleteNotification(String title, String text, String packageName) {
        getNotificationDAO().deleteNotification(title, text, packageName);
    }

    public static void deleteOldHistory(String minDate) {
        getNotificationDAO().deleteOldHistory(minDate);
    }

    private static NotificationDAO getNotificationDAO() {
        return DataStorage.getInstance().getDatabase().NotificationDAO();
    }
}
