/*
 * Room table of heart-rate readings; the database assigns itemId when a row is inserted with an
 * itemId of 0.
 */
package com.vallelia.bluetooth.datastorage.heartrate.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One heart-rate reading from the watch.
 */
@Entity
public class HRItem {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int hrValue;
    public String date;
    public String consumptionDate;
}
