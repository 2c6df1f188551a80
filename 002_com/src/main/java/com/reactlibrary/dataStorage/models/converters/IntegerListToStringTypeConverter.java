/*
 * Room type converters that store a List<Integer> column as a JSON array string with Gson and
 * rebuild the list on read, creating a new Gson instance on each call.
 */
package com.reactlibrary.dataStorage.models.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IntegerListToStringTypeConverter {
    @TypeConverter
    public static String IntegerListToString(List<Integer> integerList) {
        return new Gson().toJson(integerList);
    }

    @TypeConverter
    public static List<Integer> StringToIntegerList(String stringifiedIntegerList) {
        // TypeToken keeps the generic List<Integer> type, which a plain class literal would lose
        // to erasure, so Gson builds Integer elements.
        Type listType = new TypeToken<List<Integer>>() {}.getType();
        return new Gson().fromJson(stringifiedIntegerList, listType);
    }
}
