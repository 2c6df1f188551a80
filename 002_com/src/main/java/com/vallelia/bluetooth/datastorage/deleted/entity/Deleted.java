package com.vallelia.bluetooth.datastorage.deleted.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A record the app has already sent (deletedSavedData): its DeletedCategory and date.
 */
@Entity
public class Deleted {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int category;
    public String dateId;
    public String createdAt;
}
