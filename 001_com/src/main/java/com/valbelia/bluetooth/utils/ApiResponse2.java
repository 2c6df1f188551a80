/*
 * Parses the server's JSON envelope, which holds a boolean "success", an error "code" when the
 * call failed, and an optional "data" value. Each getData variant parses the text and throws an
 * Exception whose message is the code when success is false. It returns null when data is absent
 * or JSON null, and otherwise returns data as the requested type. checkResponse is for replies
 * already known to be errors.
 */
package com.valbelia.bluetooth.utils;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse2 {
    private final static String SUCCESS_KEY = "success";    // boolean
    private final static String CODE_KEY = "code";          // error code if failed
    private final static String DATA_KEY = "data";          // object, array, null

    // always throws: the response's error code, or an error if the response is not valid JSON
    public static void checkResponse(String result) throws Exception {
        try {
            JSONObject t = new JSONObject(result);
            // If "code" is missing, get throws JSONException, which the catch below turns into the
            // invalid-response error; e.g. {"success":false,"code":401} gives an Exception with
            // message "401".
            throw new Exception(t.get(CODE_KEY) + "");
        } catch (JSONException e) {
            throw new Exception("invalid response from server");
        }
    }

    // return the data value if present, null if no data, throw Exception if error
    @Nullable
    public static Object getData(String result) throws Exception {
        JSONObject t = new JSONObject(result);
        // A missing or non-boolean success key makes getBoolean throw JSONException rather than
        // treating the reply as a failure.
        if (!t.getBoolean(SUCCESS_KEY)) {
            throw new Exception(t.get(CODE_KEY) + "");
        }

        if (!t.has(DATA_KEY)) {
            return null;
        }

        if (t.isNull(DATA_KEY)) {
            return null;
        }

        return t.get(DATA_KEY);
    }

    @Nullable
    public static JSONObject getDataObject(String result) throws Exception {

        JSONObject t = new JSONObject(result);
        if (!t.getBoolean(SUCCESS_KEY)) {
            throw new Exception(t.get(CODE_KEY) + "");
        }

        if (!t.has(DATA_KEY)) {
            return null;
        }

        if (t.isNull(DATA_KEY)) {
            return null;
        }

        // getJSONObject throws JSONException when data holds something other than an object, such
        // as an array or a string.
        return t.getJSONObject(DATA_KEY);
    }

    @Nullable
    public static JSONArray getDataArray(String result) throws Exception {

        JSONObject t = new JSONObject(result);
        if (!t.getBoolean(SUCCESS_KEY)) {
            throw new Exception(t.get(CODE_KEY) + "");
        }

        if (!t.has(DATA_KEY)) {
            return null;
        }

        if (t.isNull(DATA_KEY)) {
            return null;
        }

        // Same shape check for arrays: a data object here throws JSONException.
        return t.getJSONArray(DATA_KEY);
    }


    @Nullable
    public static String getDataString(String result) throws Exception {

        JSONObject t = new JSONObject(result);
        if (!t.getBoolean(SUCCESS_KEY)) {
            throw new Exception(t.get(CODE_KEY) + "");
        }

        if (!t.has(DATA_KEY)) {
            return null;
        }

        if (t.isNull(DATA_KEY)) {
            return null;
        }

        return t.getString(DATA_KEY);
    }
}
