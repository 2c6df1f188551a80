package com.reactlibrary.dataStorage.models.entities.respiration;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One respiratory-rate reading during sleep, keyed by its date and time. */
@Entity
public class RespiratoryRateItem {
    @PrimaryKey
    @NonNull
    public String datetime = "";
    public int value;
    public String consumptionDate;

    public String getDatetime() {
        return datetime;
    }
}
