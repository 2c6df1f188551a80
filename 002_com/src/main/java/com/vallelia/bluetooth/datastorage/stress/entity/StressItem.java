/*
 * Room entity for one StressItem row; an itemId left at 0 makes the database assign a key on
 * insert.
 */
package com.vallelia.bluetooth.datastorage.stress.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stress reading from the watch.
 */
@Entity
public class StressItem {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int pressureValue;
    public String date;
    public String consumptionDate;
}
