/*
 * Room entity for one row of the Spo2Item table; an itemId of 0 lets the database assign the key
 * on insert.
 */
package com.vallelia.bluetooth.datastorage.spo2.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One blood-oxygen reading from the watch.
 */
@Entity
public class Spo2Item {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int spo2Value;
    public String date;
    public String consumptionDate;
}
