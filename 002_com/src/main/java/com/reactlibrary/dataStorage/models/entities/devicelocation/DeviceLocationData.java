package com.reactlibrary.dataStorage.models.entities.devicelocation;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Where the phone was when a watch was last connected, by the watch's MAC address. */
@Entity
public class DeviceLocationData {
    @PrimaryKey
    @NonNull
    public String mac = "";
    public String deviceName;
    public Double latitude;
    public Double longitude;
    public String isoDate;
    public String prettyAddress;
    public String city;
}
