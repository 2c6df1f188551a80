package com.reactlibrary.helpers.filehelper;

import com.google.gson.Gson;

/** One shared Gson for the JSON files the library reads and writes. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
