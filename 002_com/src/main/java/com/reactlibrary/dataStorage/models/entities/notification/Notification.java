package com.reactlibrary.dataStorage.models.entities.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A phone notification already sent to the watch, kept to drop repeats. */
@Entity
public class Notification {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String text;
    public String packageName;
    public String date;
}
