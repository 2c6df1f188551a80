/*
 * Stores the sport plan action summaries of an activity as one JSON text column and rebuilds the
 * list on read; each direction creates its own Gson and no state is shared.
 */
package com.vallelia.bluetooth.datastorage.activityv2.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOSportPlanActionsResume;

import java.lang.reflect.Type;
import java.util.List;

public class SportPlanActionsListToJsonTypeConverter {

    @TypeConverter
    public static String SportPlanActionsListToJson(List<IDOSportPlanActionsResume> sportPlanActionsList) {
        Gson gson = new Gson();
        return gson.toJson(sportPlanActionsList);
    }

    @TypeConverter
    public static List<IDOSportPlanActionsResume> JsonToSportPlanActionsList(String stringifiedSportPlanList) {
        // Captures List<IDOSportPlanActionsResume> at runtime; without it Gson would decode each
        // element as a plain map.
        Type type = new TypeToken<List<IDOSportPlanActionsResume>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(stringifiedSportPlanList, type);
    }

}
