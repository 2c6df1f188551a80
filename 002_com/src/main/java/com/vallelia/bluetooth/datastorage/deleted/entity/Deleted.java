/*
 * Room entity row holding a category code and a dateId string, plus a createdAt timestamp that
 * only the two-argument constructor fills in.
 */
package com.vallelia.bluetooth.datastorage.deleted.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.reactlibrary.helpers.DateHelpers;

import java.util.Date;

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

    public Deleted() {
    }

    @Ignore
    public Deleted(int category, String dateId) {
        this.category = category;
        this.dateId = dateId;
        this.createdAt = DateHelpers.formatDateISO(new Date());
    }
}
