/*
 * Room data-access interface for stored notifications: inserts rows, finds rows whose title, text
 * and package match exactly with a date at or after a cutoff, and deletes rows by those three
 * fields or by age.
 */
package com.reactlibrary.dataStorage.DAOs.notification;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.notification.Notification;

import java.util.List;

/** Phone notifications already sent to the watch. */
@Dao
public interface NotificationDAO {
    @Insert
    void insert(Notification... notifications);

    /**
     * Equality with NULL is never true, so a notification stored with a null title, text or
     * package name is never returned here.
     */
    @Query("SELECT * FROM Notification WHERE title = :title AND text = :text AND packageName = :packageName AND date >= :date")
    List<Notification> getNotificationsSince(String title, String text, String packageName, String date);

    @Query("DELETE FROM Notification WHERE title = :title AND text = :text AND packageName = :packageName")
    void deleteNotification(String title, String text, String packageName);

    @Query("DELETE FROM Notification WHERE date < :date")
    void deleteOldHistory(String date);
}
