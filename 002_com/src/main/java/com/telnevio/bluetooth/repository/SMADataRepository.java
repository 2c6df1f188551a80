/*
 * Keeps six histories of device data in memory, each a concurrent map keyed by Date, and mirrors
 * each one as a JSON string in a private SharedPreferences file under its own label. The
 * constructor loads every map once through init, so reads after that never touch storage. Each
 * append method merges new entries into the live map and schedules a write of the whole map on the
 * main thread half a second later. The getters hand out the live maps themselves, and clearAllData
 * wipes storage and swaps in new empty maps.
 */
package com.telnevio.bluetooth.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telnevio.bluetooth.activitymanagerv2.SMAActivityModelV2;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Class SMADataRepository
 *
 *  Data repository for data for bluetooth devices
 */
public class SMADataRepository {

    /**
     * The heart rate history type token. It is used for serialization and deserialization of saved data
     */
    private static final Type heartRateHistoryTypeToken = new TypeToken<ConcurrentHashMap<Date, SMADataHeartRate>>() {
    }.getType();

    /**
     * The activity history type token. It is used for serialization and deserialization of saved data
     */
    private static final Type activityHistoryTypeToken = new TypeToken<ConcurrentHashMap<Date, SMADataActivity>>() {
    }.getType();

    /**
     * The pedometer history type token. It is used for serialization and deserialization of saved data
     */
    private static final Type pedometerHistoryTypeToken = new TypeToken<ConcurrentHashMap<Date, SMADataPedometer>>() {
    }.getType();

    /**
     * The blood pressure history type token. It is used for serialization and deserialization of saved data
     */
    private static final Type bloodPressureHistoryTypeToken = new TypeToken<ConcurrentHashMap<Date, SMADataBloodPressure>>() {
    }.getType();

    /**
     * Like the tokens above, this one gives Gson the generic key and value types of the map, which
     * erasure would otherwise hide.
     */
    private static final Type deletedTypeToken = new TypeToken<ConcurrentHashMap<Date, SMADataDeleted>>() {
    }.getType();

    private static final Type activityV2TypeToken = new TypeToken<ConcurrentHashMap<Date, SMAActivityModelV2>>() {
    }.getType();

    /**
     * All data labels
     */
    private static final String REPOSITORY_LABEL = "SMADATAREPOSITORYLABEL";
    /**
     * Each label is the SharedPreferences key for one history's JSON; changing a label leaves data
     * saved under the old key unread.
     */
    private static final String HEART_RATE_HISTORY_LABEL = "@heart_rate_history_SMA";
    private static final String ACTIVITY_HISTORY_LABEL = "@activity_history_SMA";
    private static final String PEDOMETER_HISTORY_LABEL = "@pedometer_history_SMA";
    private static final String BLOOD_PRESSURE_HISTORY_LABEL = "@blood_pressure_history_SMA";
    private static final String DELETED_LABEL = "@deleted_SMA";
    private static final String ACTIVITY_V2_HISTORY_LABEL = "@activity_v2_history_SMA";

    private static final int MAX_TIME_IN_DB_DELETED = 30;

    /**
     * The gson.It is used for serialization and deserialization of all data
     */
    private final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setDateFormat("yyyy/MM/dd HH:mm:ss").create();

    /**
     * The all data as map which has date as key and object that implement {@link SMAData} as value
     */
    private Map<Date, SMADataHeartRate> heartRateHistory = new ConcurrentHashMap<>();
    private Map<Date, SMADataActivity> activityHistory = new ConcurrentHashMap<>();
    private Map<Date, SMADataPedometer> pedometerHistory = new ConcurrentHashMap<>();
    private Map<Date, SMADataBloodPressure> bloodPressureHistory = new ConcurrentHashMap<>();
    private Map<Date, SMADataDeleted> deletedHistory = new ConcurrentHashMap<>();
    private Map<Date, SMAActivityModelV2> activityV2History = new ConcurrentHashMap<>();

    /**
     * The preferences. Data is saved in {@link SharedPreferences}
     */
    private final SharedPreferences preferences;

    /**
     * The editor. Used to save data in {@link SharedPreferences}
     */
    private final SharedPreferences.Editor editor;

    private Context mContext;

    /**
     * Main-thread handler that runs the delayed writes, so pending writes can be dropped on clear.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SMADataRepository(Context context) {
        this.mContext = context;
        // MODE_PRIVATE limits the file to this app; the single editor created below is shared by
        // every later write and clear.
        preferences = context.getSharedPreferences(REPOSITORY_LABEL, Context.MODE_PRIVATE);
        editor = preferences.edit();
        // All six JSON strings are read and parsed here, synchronously, on the thread that
        // constructs the repository.
        init(heartRateHistory, HEART_RATE_HISTORY_LABEL, heartRateHistoryTypeToken);
        init(activityHistory, ACTIVITY_HISTORY_LABEL, activityHistoryTypeToken);
        init(pedometerHistory, PEDOMETER_HISTORY_LABEL, pedometerHistoryTypeToken);
        init(bloodPressureHistory, BLOOD_PRESSURE_HISTORY_LABEL, bloodPressureHistoryTypeToken);
        init(deletedHistory, DELETED_LABEL, deletedTypeToken);
        init(activityV2History, ACTIVITY_V2_HISTORY_LABEL, activityV2TypeToken);
    }

    private <T extends SMAData> void init(Map<Date, T> sourceMap, String label, Type typeToken) {
        // A label that was never written yields "{}", which parses to an empty map, so a first run
        // starts with empty histories.
        String sourceString = preferences.getString(label, "{}");
        try {
            // Entries are merged into the existing map rather than replacing the field; if the
            // stored JSON cannot be parsed, the exception is only printed and the map stays empty.
            sourceMap.putAll(gson.fromJson(sourceString, typeToken));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private <T extends SMAData> void appendContentsOf(final Map<Date, T> dest, final Map<Date, T> source, final String label, final Type typeToken) {
        // ConcurrentHashMap rejects nulls, so a null source, key or value throws
        // NullPointerException here before anything is scheduled; an equal Date key replaces the
        // old entry.
        dest.putAll(source);

        // Persist the merged map shortly afterwards on the main thread
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The map is serialized when the task runs, not when it is posted, so it includes
                // every entry added in between. Several appends in that window each post their own
                // write. Dates use the yyyy/MM/dd HH:mm:ss format, so milliseconds are dropped and
                // keys within the same second collapse into one after reload.
                editor.putString(label, gson.toJson(dest, typeToken));
                // commit writes synchronously on the main thread and its result is ignored;
                // because the editor is shared, it also flushes any other pending changes.
                editor.commit();
            }
        }, 500);
    }

    public void appendContentsOfHeartRateHistory(Map<Date, SMADataHeartRate> source) {
        appendContentsOf(heartRateHistory, source, HEART_RATE_HISTORY_LABEL, heartRateHistoryTypeToken);
    }

    public void appendContentsOfActivityHistory(Map<Date, SMADataActivity> source) {
        appendContentsOf(activityHistory, source, ACTIVITY_HISTORY_LABEL, activityHistoryTypeToken);
    }

    public void appendContentsOfPedometerHistory(Map<Date, SMADataPedometer> source) {
        appendContentsOf(pedometerHistory, source, PEDOMETER_HISTORY_LABEL, pedometerHistoryTypeToken);
    }

    public void appendContensOfBloodPressureHistory(Map<Date, SMADataBloodPressure> source) {
        appendContentsOf(bloodPressureHistory, source, BLOOD_PRESSURE_HISTORY_LABEL, bloodPressureHistoryTypeToken);
    }

    public void appendContensOfDeleted(Map<Date, SMADataDeleted> source) {
        appendContentsOf(deletedHistory, source, DELETED_LABEL, deletedTypeToken);
    }

    public void appendContensOfActivityV2(Map<Date, SMAActivityModelV2> source) {
        appendContentsOf(activityV2History, source, ACTIVITY_V2_HISTORY_LABEL, activityV2TypeToken);
    }

    /**
     * @return heart rate history
     */
    public Map<Date, SMADataHeartRate> getHeartRateHistory() {
        // The live map is returned: changes made through it appear in the repository but are saved
        // only when a later append for this history schedules a write.
        return heartRateHistory;
    }

    /**
     * @return activity history
     */
    public Map<Date, SMADataActivity> getActivityHistory() {
        return activityHistory;
    }

    /**
     * @return pedometer history
     */
    public Map<Date, SMADataPedometer> getPedometerHistory() {
        return pedometerHistory;
    }

    /**
     * @return blood pressure history
     */
    public Map<Date, SMADataBloodPressure> getBloodPressureHistory() {
        return bloodPressureHistory;
    }

    /**
     * Return all deleted data
     *
     * @return Map<Date, SMADataDeleted>
     */
    public Map<Date, SMADataDeleted> getDeletedData() {
        return deletedHistory;
    }

    /**
     * Return all activity_v2 data
     *
     * @return Map<Date, SMAActivityModelV2>
     */
    public Map<Date, SMAActivityModelV2> getActivityV2History() {
        return activityV2History;
    }

    /**
     * Clear all data from repository.
     */
    public void clearAllData() {
        // Pending delayed writes would save the old maps again, so they are dropped first.
        mainHandler.removeCallbacksAndMessages(null);
        // Clearing the editor removes every label in this preferences file.
        editor.clear();
        editor.commit();
        // New map instances replace the fields, so maps handed out earlier by the getters keep
        // their old contents and are no longer tied to the repository.
        heartRateHistory = new ConcurrentHashMap<>();
        activityHistory = new ConcurrentHashMap<>();
        pedometerHistory = new ConcurrentHashMap<>();
        bloodPressureHistory = new ConcurrentHashMap<>();
        deletedHistory = new ConcurrentHashMap<>();
        activityV2History = new ConcurrentHashMap<>();
    }
}
