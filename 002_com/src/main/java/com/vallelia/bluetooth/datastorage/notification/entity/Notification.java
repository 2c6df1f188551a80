package com.vallelia.bluetooth.datastorage.notification.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phone notification kept so that the watch can be told when it is removed.
 */
@Entity
public class Notification {
    @PrimaryKey(autoGenerate = true)
    public int notificationId;

    public String title;
    public String text;
    public String pkg;
    public String date;
}
