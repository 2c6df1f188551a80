/*
 * Room data-access contract for Notification rows, keyed by notificationId and looked up by the
 * exact triple of title, text and pkg. Inserts replace on conflict. Removal is by id, by the same
 * triple, or for every row of one pkg.
 */
package com.vallelia.bluetooth.datastorage.notification.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.notification.entity.Notification;

import java.util.List;

@Dao
public interface NotificationDao {
    @Query("SELECT * FROM Notification")
    List<Notification> getAll();

    @Query("SELECT * FROM Notification WHERE title = ? AND text = ? AND pkg = ?")
    List<Notification> getNotification(String title, String text, String pkg);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Notification... notification);

    @Query("DELETE FROM Notification WHERE notificationId = ?")
    void deleteById(int notificationId);

    @Query("DELETE FROM Notification WHERE title = ? AND text = ? AND pkg = ?")
    void deleteNotification(String title, String text, String pkg);

    @Query("DELETE FROM Notification WHERE pkg = ?")
    void deleteByPackage(String pkg);
}
