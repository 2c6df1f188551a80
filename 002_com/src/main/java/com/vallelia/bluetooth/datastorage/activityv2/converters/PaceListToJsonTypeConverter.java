/*
 * Turns a per-kilometre pace list into a JSON string for one database column and back, so Room can
 * store it inside an ActivityV2 row.
 */
package com.vallelia.bluetooth.datastorage.activityv2.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOPaceByKmModelV2;

import java.lang.reflect.Type;
import java.util.List;

public class PaceListToJsonTypeConverter {

    @TypeConverter
    public static String PaceListToJson(List<IDOPaceByKmModelV2> paceList) {
        Gson gson = new Gson();
        return gson.toJson(paceList);
    }

    @TypeConverter
    public static List<IDOPaceByKmModelV2> JsonToPaceList(String stringifiedPaceList) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson rebuilds
        // IDOPaceByKmModelV2 objects instead of generic maps.
        Type type = new TypeToken<List<IDOPaceByKmModelV2>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(stringifiedPaceList, type);
    }

}
