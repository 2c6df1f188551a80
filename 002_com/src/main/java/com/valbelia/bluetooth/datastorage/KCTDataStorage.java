/*
 * Stores activity records received from a device in a Room database and hands the stored history
 * to a registered KCTDataService callback as a map for the React Native side. init must run before
 * the add and read methods, and registerCallbacks must run before any result is delivered.
 * Database work runs on new threads, and a single-permit semaphore serializes it so that duplicate
 * checks, inserts, reads and cleanup do not interleave. Each history read also stamps unread rows
 * with a consumption time and deletes rows consumed more than MAX_TIME_IN_DB days earlier.
 */
package com.valbelia.bluetooth.datastorage;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.valbelia.bluetooth.KCTActivityManager;
import com.valbelia.bluetooth.datastorage.activity.entity.ActivityAppData;
import com.reactlibrary.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public class KCTDataStorage {

    private static final String TAG = KCTDataStorage.class.getSimpleName();
    private static AppDatabase db;
    private static KCTDataService callback;
    private static Semaphore semaphore;
    /**
     * Counted in whole days between a row's first delivery and now. Deletion needs more than this,
     * so 16 days or more.
     */
    private static final int MAX_TIME_IN_DB = 15;

    public static void init(Context context){
        if (db == null){
            db = Room.databaseBuilder(context, AppDatabase.class, context.getString(R.string.kct_db_name))
                    // recreate the database instead of migrating when the version changes
                    .fallbackToDestructiveMigration()
                    .build();
        }
        // A fresh semaphore is created on every init call, even when the database already exists.
        semaphore = new Semaphore(1);
    }

    public static void registerCallbacks(KCTDataService callback){
        KCTDataStorage.callback = callback;
    }

    /**
     * Removes the database file by name; when init has built the static db handle, that handle is
     * closed and rebuilt on the new file.
     */
    public static void deleteAllDbData(Context appContext){
        if(appContext != null){
            boolean wasOpen = db != null;
            if (wasOpen) {
                db.close();
                db = null;
            }
            appContext.deleteDatabase(appContext.getString(R.string.kct_db_name));
            if (wasOpen) {
                db = Room.databaseBuilder(appContext, AppDatabase.class, appContext.getString(R.string.kct_db_name))
                        .fallbackToDestructiveMigration()
                        .build();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void addActivityData(final Object... params){
        // An empty string in the first slot marks the end of a batch and triggers onFinishedInsert
        // instead of an insert.
        if(params[0] instanceof String && params[0].equals("")){
            Log.i(TAG, "Insert finished!");
            Log.i(TAG, "Send Aggregated data");
            callback.onFinishedInsert();
            return;
        }

        if(params[0] == null) return;
        final HashMap<String, Object> activityMap = (HashMap<String, Object>) params[0];
        new Thread(new Runnable() {
            @Override
            public void run() {
                ActivityAppData data = new ActivityAppData();
                try {
                    // Each map value must be a boxed Integer. A missing key or another type
                    // throws, the catch below takes the exception, and that record is not stored.
                    data.type = (int) activityMap.get("type");
                    data.calorie = (int) activityMap.get("sportCalorie");
                    data.distance = (int) activityMap.get("sportDistance");
                    data.duration = (int) activityMap.get("sportTime");
                    data.pedometer = (int) activityMap.get("sportStep");
                    data.heartrate = (int) activityMap.get("avgHeart");
                    // The date is zero-padded as day/month/year hour:minute:second and also serves
                    // as the duplicate key checked below.
                    data.date = String.format(
                            Locale.ENGLISH,
                            "%02d/%02d/%04d %02d:%02d:%02d",
                            (int) activityMap.get("day"),
                            (int) activityMap.get("month"),
                            (int) activityMap.get("year"),
                            (int) activityMap.get("hour"),
                            (int) activityMap.get("minute"),
                            (int) activityMap.get("second")
                    );

                    // The permit is held across both the lookup and the insert, so two threads
                    // cannot both insert the same date.
                    semaphore.acquire();
                    try {

                    // insert when the datetime not exist otherwise bypass
                    List<ActivityAppData> result =
                            db.ActivityDataDao().getActivityByDate(data.date);
                    if(result != null && result.size() > 0) {
                        return;
                    }
                    // A zero heart rate is replaced by KCTActivityManager.lastAvgHeartRate when
                    // that is positive, otherwise by 75.
                    if (data.heartrate == 0) {
                        data.heartrate = KCTActivityManager.lastAvgHeartRate > 0 ? KCTActivityManager.lastAvgHeartRate : 75;
                    }

                    db.ActivityDataDao().insert(data);
                    } finally {
                        semaphore.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void getActivityData(){
        // get everything as history activity (use thread because it can not run in the mainThread)
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    semaphore.acquire();
                    List<ActivityAppData> result;
                    try {
                        result = db.ActivityDataDao().getAll();
                    } finally {
                        semaphore.release();
                    }
                    Log.d(TAG, "KCTDataStorrage " +  result.toString());
                    // The history is delivered before addConsumptionDate runs, so a row past its
                    // limit is still sent one last time before it is deleted.
                    callback.onGetHistoryActivity(formatActivityResponse(result));
                    addConsumptionDate(result);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Rows seen for the first time get the current epoch milliseconds as text. On a later read,
     * for example 20 days after that stamp, the Period holds 20 days, which is above 15, so the
     * row is deleted.
     */
    private static void addConsumptionDate(List<ActivityAppData> data) throws InterruptedException {
        semaphore.acquire();
        try {

        // register the filter date when the data was consumed
        for(ActivityAppData activity: data){
            if(activity.consumptionDate == null){
                db.ActivityDataDao().addConsumptionDate("" + new Date().getTime(), activity.id);
            }else{
                Date consumedAt = new Date(Long.parseLong(activity.consumptionDate));
                Period period = new Period(consumedAt.getTime(), new Date().getTime(), PeriodType.days());
                int days = period.getDays();
                if(days > MAX_TIME_IN_DB){
                    db.ActivityDataDao().delete(activity);
                }
            }
        }

        } finally {
            semaphore.release();
        }
    }

    /**
     * id and consumptionDate are left out; calorie and distance are sent as doubles, and the list
     * goes under the key historyactivity.
     */
    private static WritableMap formatActivityResponse(List<ActivityAppData> response){
        WritableMap mapResponse = Arguments.createMap();
        WritableArray arrayResponse = Arguments.createArray();
        for(ActivityAppData data : response){
            WritableMap map = Arguments.createMap();
            map.putInt("pedometer", data.pedometer);
            map.putDouble("calorie", data.calorie);
            map.putDouble("distance", data.distance);
            map.putInt("heartrate", data.heartrate);
            map.putInt("type", data.type);
            map.putInt("duration", data.duration);
            map.putString("date", data.date);
            arrayResponse.pushMap(map);
        }

        mapResponse.putArray("historyactivity", arrayResponse);
        return mapResponse;
    }

}
