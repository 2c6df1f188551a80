/*
 * Stores health and activity data from a paired watch in a Room database and hands stored history
 * back as React Native bridge maps through registered callback interfaces. Each public read or
 * write starts its own thread, and results reach the caller only through the callback registered
 * for that data kind. All work shares the static database opened by init and a single-permit
 * semaphore that orders access. Save methods skip or replace rows that share a date key. History
 * readers drop entries with a matching Deleted marker, group what is left by day, deliver it, and
 * then run a consumption pass that stamps each row with its first read time and later deletes rows
 * past the age limit.
 */
package com.vallelia.bluetooth.datastorage;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.data.manage.database.HealthGpsItemV3;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityUtilsV2;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;
import com.vallelia.bluetooth.datastorage.callbacks.IDOActivityV2DataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOHeartRateDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOLiveDataDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOLocationDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDONotificationDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOSpo2DataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOStressDataService;
import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;
import com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem;
import com.vallelia.bluetooth.datastorage.notification.entity.Notification;
import com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item;
import com.vallelia.bluetooth.datastorage.stress.entity.StressItem;
import com.vallelia.bluetooth.mappers.IDOActivityMappers;
import com.reactlibrary.DeletedCategory;
import com.reactlibrary.R;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.helpers.DatabaseHelpers;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.reactlibrary.mappers.intermediateClasses.HistoryItem;
import com.reactlibrary.notificationmanager.TechnosSbNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;

// DATABASE
public class IDODataStorage {

    private static final String TAG = IDODataStorage.class.getSimpleName();
    /**
     * Receivers for results from the matching get and exist methods. Each is a single static slot,
     * so a later register call replaces the earlier receiver. It must be set before the matching
     * read runs, because the worker thread calls it without a null check.
     */
    private static IDONotificationDataService notificationCallback;
    private static IDOActivityV2DataService activityV2Callback;
    private static IDOStressDataService stressCallback;
    private static IDOSpo2DataService spo2Callback;
    private static IDOHeartRateDataService hrCallback;
    private static IDOLiveDataDataService liveDataCallback;
    private static IDOLocationDataService locationCallback;

    /**
     * Age limit passed to HelpersFunctions.isOldAppData by every consumption pass. It is measured
     * from the consumptionDate stamp written on a row's first delivery, not from when the data was
     * recorded.
     */
    private static final int MAX_TIME_IN_DB = 7;

    /**
     * Assigned only by init. Every other method dereferences it, so init must run first.
     */
    private static AppDatabase db;
    /**
     * One permit shared by every table. A Semaphore is not reentrant, so code that holds the
     * permit must not call a method that acquires it again on the same thread, or it would wait
     * forever. saveLiveData releases before it calls savePedometerData for this reason.
     */
    private static Semaphore semaphore = new Semaphore(1);

    /**
     * Builds and opens the database under the name in R.string.db_name. Calling it again replaces
     * the static handle, and threads already running switch to the new one on their next access.
     */
    public static void init(Context context) {
        // Only the listed upgrade steps from version 32 to 36 keep existing data. For any other
        // version gap, Room's destructive fallback drops and recreates the tables, which loses
        // stored history.
        db = Room.databaseBuilder(context, AppDatabase.class, context.getString(R.string.db_name))
                .addMigrations(Migrations.INSTANCE.getMIGRATION_32_33())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_33_34())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_34_35())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_35_36())
                .fallbackToDestructiveMigration()
                .build();

        // Room opens its database lazily on first use. Asking for the writable database here
        // forces the open and any migration to run now, so isOpen below reports the real result.
        db.getOpenHelper().getWritableDatabase();
        if (db.isOpen()) {
            Log.d(TAG, "Database Started!");
        } else {
            Log.e(TAG, "Database start error!");
        }
    }

    /**
     * Wipes local data in two steps. Either argument may be null, and that step is then skipped.
     */
    public static void deleteAllDbData(Context context) {
        if (db != null) {
            // Empties every table through the open handle before the file is removed, so the live
            // connection holds no rows after the file is gone.
            db.clearAllTables();
        }
        if (context != null) {
            // Removes the database file through the Context. The static db handle is not cleared,
            // so init must run again before this class is used.
            context.deleteDatabase(context.getString(R.string.db_name));
        }
    }

    public static void registerNotificationCallbacks(IDONotificationDataService callback) {
        notificationCallback = callback;
    }

    /**
     * Age limit for stored notifications, checked against each row's own date string by
     * deleteOldNotifications.
     */
    private static final int MAX_TIME_IN_DB_NOTIFICATION = 7;

    /**
     * Saves one notification on a background thread and then prunes old ones in the same thread.
     * No result is reported, so callers cannot tell when the insert has finished.
     */
    public static void addNotification(String title, String text, String pkg, String date) {
        Thread thread = new Thread(() -> {
            try {
                Notification notification = new Notification();
                notification.title = title;
                notification.text = text;
                notification.pkg = pkg;
                notification.date = date;

                db.NotificationDao().insert(notification);
                // Pruning runs after each insert, so the table stays trimmed without a separate
                // scheduled job.
                deleteOldNotifications();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Reads every notification and deletes those whose date passes isOldAppData with the
     * notification limit. The permit is taken around each single delete, not around the whole
     * scan, so other work can run between deletions.
     */
    public static void deleteOldNotifications() throws InterruptedException {
        List<Notification> notifications = db.NotificationDao().getAll();
        for (Notification item : notifications) {
            if (HelpersFunctions.isOldAppData(item.date, MAX_TIME_IN_DB_NOTIFICATION)) {
                // Acquiring can throw InterruptedException, which this method declares. In
                // addNotification that exception is caught and printed.
                semaphore.acquire();
                db.NotificationDao().deleteById(item.notificationId);
                semaphore.release();
            }
        }
    }

    /**
     * Checks in the background whether an equal notification is already stored and reports the
     * result, together with the same notification object, through notificationCallback.
     */
    public static void existNotification(TechnosSbNotification sbNotification) {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                // A match needs title, text and package name to be equal. Any non-empty result
                // counts as present, so duplicate rows still give true.
                boolean exists = !db.NotificationDao().getNotification(sbNotification.getTitle(), sbNotification.getText(), sbNotification.getPackageName()).isEmpty();
                // The callback runs on this worker thread while the permit is still held, so other
                // storage work waits until it returns.
                notificationCallback.onExistNotification(exists, sbNotification);
                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Deletes every stored row whose title, text and package all equal the given notification's
     * values. No result is reported.
     */
    public static void deleteNotification(TechnosSbNotification sbNotification) {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                db.NotificationDao().deleteNotification(sbNotification.getTitle(), sbNotification.getText(), sbNotification.getPackageName());
                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Deletes every stored notification for one package, whatever its title or text.
     */
    public static void deleteNotificationsByPkg(String packageName) {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                db.NotificationDao().deleteByPackage(packageName);
                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    public static void registerActivityCallbacks(IDOActivityV2DataService callback) {
        activityV2Callback = callback;
    }

    /**
     * Stores a finished activity under the id from HelpersFunctions.generateActivityID. A second
     * save with the same id never inserts a new row; it can only refresh swimming figures. A null
     * activity is ignored.
     */
    public static void saveActivityV2(IDOActivityModelV2 activity) {
        if (activity == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // The id is computed before the permit is taken. Location rows from
                // saveLocationForRunningActivity use the same generator, which is what links them
                // to this activity.
                String dateId = HelpersFunctions.generateActivityID(activity);

                semaphore.acquire();
                List<ActivityV2> dbActivities = db.ActivityV2Dao().getActivityByDate(dateId);
                if (dbActivities != null && !dbActivities.isEmpty()) {
                    // For an existing row, only swimming activities change: distance, calories,
                    // stroke style and count, pool size, trips, frequency and swolf are rewritten.
                    // Other kinds return with the stored row unchanged.
                    if (IDOActivityUtilsV2.isSwimmingActivity(activity.technosType)) {

                        db.ActivityV2Dao().updateSwimmingAttributes(dateId,
                                activity.watchDistanceInMeters,
                                activity.calories,
                                activity.swimmingStrokeStyle,
                                activity.swimmingStrokeCount,
                                activity.poolSize,
                                activity.tripsNumber,
                                activity.avgFrequency,
                                activity.avgSwolf);

                    }
                    semaphore.release();
                    return;
                }
                // The new row is built from the model first, so its dateId is the key the
                // locations below are filed under.
                ActivityV2 dbActivity = HelpersFunctions.convertIDOActivityV2ToDBActivityV2(activity);

                // When the model carries its own location list, those points are saved under the
                // activity id. Otherwise the activity is marked as having locations if points were
                // stored earlier under the same id, for example by saveLocationForRunningActivity
                // or saveWatchLocations. The list must be non-null whenever locationEnabled is
                // true.
                if (activity.locationEnabled && !activity.locations.isEmpty()) {
                    saveLocations(new ArrayList<>(activity.locations), dbActivity.dateId);
                } else {
                    List<LocationV2> savedLocations = db.LocationV2Dao().getLocationsByDateId(dbActivity.dateId);
                    if (savedLocations != null && !savedLocations.isEmpty()) {
                        dbActivity.locationEnabled = true;
                    }
                }

                // Inserting after the location step makes the locationEnabled flag on the stored
                // row reflect the points saved just before.
                db.ActivityV2Dao().insert(dbActivity);

                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Called only from saveActivityV2 while that caller holds the permit, so it takes none itself.
     * Any exception stops the loop and is printed, and points inserted before the failure stay
     * stored.
     */
    private static void saveLocations(List<TechnosLocationModel> locations, String dateId) {
        if (locations != null || locations.size() > 0 || !dateId.equals("")) {
            try {
                for (TechnosLocationModel location : locations) {
                    LocationV2 dbLocation = new LocationV2();
                    dbLocation.latitude = location.getLatitude();
                    dbLocation.longitude = location.getLongitude();
                    dbLocation.accuracy = location.getAccuracy();
                    dbLocation.speed = location.getSpeed();
                    // Every point is keyed by the activity's dateId string, which is how
                    // LocationV2Dao.getLocationsByDateId finds them later. Altitude is not copied
                    // here.
                    dbLocation.activityId = dateId;

                    db.LocationV2Dao().insert(dbLocation);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Least value of IDOActivityUtilsV2.getWatchGpsDistance between a new watch point and the last
     * point kept for that point to be stored.
     */
    private static final int MAX_WATCH_GPS_PRECISION_IN_METERS = 3;
    /**
     * Imports the GPS track recorded by the watch for one activity, keyed by the activity's start
     * date and time. A null activity or an empty track is ignored before any thread starts.
     */
    public static void saveWatchLocations(HealthGpsV3 activity) {
        if (activity == null || activity.items.isEmpty()) {
            return;
        }
        Thread thread = new Thread(() -> {
            boolean held = false;
            try {
                // The key is built from the track's start fields, so it only links to a stored
                // activity whose id was built from the same start time.
                String dateId = HelpersFunctions.generateActivityIDByDate(activity.year,activity.month,activity.day,activity.hour,activity.minute,activity.second);

                semaphore.acquire();
                held = true;
                List<ActivityV2> dbActivity = db.ActivityV2Dao().getActivityByDate(dateId);
                semaphore.release();
                held = false;
                // A stored activity with locationEnabled false keeps its track out. If no activity
                // exists yet for this key, the points are still saved.
                if (dbActivity != null && !dbActivity.isEmpty()) {
                    if (!dbActivity.get(0).locationEnabled)
                        return;
                }

                semaphore.acquire();
                held = true;
                boolean savedAnyPoint = false;
                HealthGpsItemV3 previousGpsItem = null;
                // Thins the track. Points with latitude or longitude exactly 0 are dropped. The
                // first valid point is kept, and each later one is kept only if its distance from
                // the last kept point is above the limit. With points A, B and C, where B is 2
                // from A and C is 4 from A, A is kept, B is skipped, and C is compared with A, not
                // B, so it is kept.
                for (HealthGpsItemV3 gpsItem : activity.items) {

                    if ( ( gpsItem.latitude != 0 && gpsItem.longitude != 0 ) && ( previousGpsItem == null || IDOActivityUtilsV2.getWatchGpsDistance(gpsItem, previousGpsItem) > MAX_WATCH_GPS_PRECISION_IN_METERS  )) {
                        savedAnyPoint = true;
                        LocationV2 dbLocation = new LocationV2();
                        dbLocation.latitude = gpsItem.latitude;
                        dbLocation.longitude = gpsItem.longitude;
                        dbLocation.accuracy = 0;
                        dbLocation.speed = 0;
                        dbLocation.activityId = dateId;
                        db.LocationV2Dao().insert(dbLocation);
                        // Only a kept point becomes the new reference, so several small steps in a
                        // row still add up until they pass the limit.
                        previousGpsItem = gpsItem;
                    }
                }

                // Se actualiza el location enabled según si se guardó algún punto
                db.ActivityV2Dao().updateLocationEnabledStatus(dateId, savedAnyPoint);
                // The update just before this sets locationEnabled to whether any point survived
                // the filter, so a track made only of zero or close points leaves the activity
                // marked as having no locations.
                semaphore.release();
                held = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (semaphore != null && held) {
                    semaphore.release();
                }
            }
        });
        thread.start();
    }

    /**
     * Appends the current position of an activity that is still in progress. Each call adds one
     * row, so the stored track grows with every call. Calls without an activity or a lastLocation
     * are ignored.
     */
    public static void saveLocationForRunningActivity(IDOActivityModelV2 activity) {
        if (activity == null || activity.lastLocation == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                LocationV2 dbLocation = new LocationV2();
                dbLocation.latitude = activity.lastLocation.getLatitude();
                dbLocation.longitude = activity.lastLocation.getLongitude();
                dbLocation.accuracy = activity.lastLocation.getAccuracy();
                // Altitude is stored only on this path. Points from saveLocations and
                // saveWatchLocations do not carry it.
                dbLocation.altitude = activity.lastLocation.getAltitude();
                dbLocation.speed = activity.lastLocation.getSpeed();
                // The key comes from the same generator saveActivityV2 uses, so these points are
                // found later when the finished activity is saved or its history is read.
                dbLocation.activityId = HelpersFunctions.generateActivityID(activity);

                semaphore.acquire();
                db.LocationV2Dao().insert(dbLocation);
                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    public static void registerLocationCallbacks(IDOLocationDataService callback) {
        locationCallback = callback;
    }

    /**
     * Delivers every stored point for an activity through locationCallback, in the order the DAO
     * returns them.
     */
    public static void retrieveLocationsForActivity(IDOActivityModelV2 activity) {
        if (activity == null || activity.lastLocation == null) {
            // Without an activity or a last location, an empty list is delivered at once on the
            // caller's thread, not on a worker thread, so the callback can run before this method
            // returns.
            locationCallback.onGetActivityLocations(new ArrayList<>());
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // The query runs on a new thread, and its key is generated the same way as in
                // saveLocationForRunningActivity.
                List<LocationV2> locations = db.LocationV2Dao().getLocationsByDateId(HelpersFunctions.generateActivityID(activity));
                locationCallback.onGetActivityLocations(locations);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Age limit for Deleted markers. addDataToDeleted purges older markers before it adds new
     * ones, so a hidden entry can show up again once its marker has expired.
     */
    private static final int MAX_TIME_IN_DB_DELETED = 35;

    /**
     * Builds the activity list for the UI as a map under "historyactivity" and hands it to
     * activityV2Callback. Each activity carries its stored points. Deleted markers hide items, and
     * afterwards the consumption pass runs over every row that was read.
     */
    public static void getActivityV2History() {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                List<ActivityV2> allAppDatas = db.ActivityV2Dao().getAll();
                semaphore.release();

                WritableMap resultActivityReturnResult = Arguments.createMap();
                WritableArray resultActivityReturnArray = Arguments.createArray();
                // With no rows, an empty array is still delivered so the caller always gets an
                // answer. The consumption pass is skipped because there is nothing to stamp.
                if (allAppDatas == null || allAppDatas.isEmpty()) {
                    resultActivityReturnResult.putArray("historyactivity", resultActivityReturnArray);
                    activityV2Callback.onGetHistoryActivityV2(resultActivityReturnResult);
                    return;
                }
                for (ActivityV2 activity : allAppDatas) {
                    // The stored dateId uses slashes and no zone. Converting it to the dashed form
                    // with a zone offset makes it comparable to the date strings in Deleted
                    // markers, which are matched exactly.
                    String activityDate = HelpersFunctions.changeDateFormat(activity.dateId, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZZZZZ");

                    // Si está borrada no la agregamos a la lista de resultados
                    Deleted alreadyDeletedItem = db.DeletedDao().getDeletedByCategoryAndDate(DeletedCategory.ACTIVITY, activityDate);
                    // The activity markers are looked up under category 1. A marked activity is
                    // only hidden here; its row and points stay until the consumption pass ages
                    // them out.
                    if (alreadyDeletedItem != null) {
                        continue;
                    }

                    // Points are fetched by the untranslated dateId, because that is the key they
                    // were saved under.
                    List<LocationV2> savedLocationsList = db.LocationV2Dao().getLocationsByDateId(activity.dateId);

                    IDOActivityModelV2 returnActivity = HelpersFunctions.convertDBActivityV2ToIDOActivityV2(activity);
                    WritableMap activityInfo = IDOActivityMappers.formatActivityToMap(
                            returnActivity,
                            savedLocationsList
                    );
                    resultActivityReturnArray.pushMap(activityInfo);
                }
                // Entries keep the order of ActivityV2Dao.getAll, because the loop only appends.
                resultActivityReturnResult.putArray("historyactivity", resultActivityReturnArray);

                activityV2Callback.onGetHistoryActivityV2(resultActivityReturnResult);

                // Runs only after delivery, so the stamps written now do not affect the list just
                // sent. It covers the whole list read at the start, hidden activities included.
                addConsumptionDataToActivity(allAppDatas);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Consumption pass for activities. A row with no consumptionDate gets the current epoch
     * milliseconds as a string. A row whose stamp passes isOldAppData with MAX_TIME_IN_DB is
     * deleted together with all points filed under its dateId. The first read therefore starts the
     * retention clock, and a later read does the removal.
     */
    private static void addConsumptionDataToActivity(List<ActivityV2> allAppDatas) {
        try {
            semaphore.acquire();
            for (ActivityV2 activity : allAppDatas) {
                // The values tested here come from the list read before delivery. A stamp written
                // by another thread since then is not seen, and the row is stamped again.
                if (activity.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.ActivityV2Dao().addConsumptionDate(newConsumptionDate, activity.activityId);
                } else {
                    if (HelpersFunctions.isOldAppData(activity.consumptionDate, MAX_TIME_IN_DB)) {
                        db.ActivityV2Dao().delete(activity);
                        // Points are filed under dateId, not under the row's activityId, so they
                        // are removed by that key to avoid leaving orphaned points.
                        db.LocationV2Dao().deleteAllByAppId(activity.dateId);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    public static void registerStressCallbacks(IDOStressDataService callback) {
        stressCallback = callback;
    }

    /**
     * Stores stress readings from the watch on a background thread. A reading is inserted only if
     * no stored reading has the same date string. A null list is ignored, while an empty list
     * starts a thread that does nothing.
     */
    public static void saveStress(List<HealthPressureItem> items) {
        if (items == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // Conversion happens before the permit is taken. If it returns null or nothing,
                // the permit is never touched.
                List<StressItem> dbItems = HelpersFunctions.convertIDOStressToDBStress(items);
                if (dbItems != null && dbItems.size() > 0) {
                    semaphore.acquire();
                    for (StressItem dbItem : dbItems) {
                        // The permit is held for the whole batch, so two readings in one batch
                        // with the same date behave like a repeat: the first is inserted, and the
                        // second finds it and is skipped.
                        List<StressItem> itemFromDb = db.StressItemDao().getItemsByDate(dbItem.date);
                        if (itemFromDb == null || (itemFromDb != null && itemFromDb.size() <= 0)) {
                            db.StressItemDao().insert(dbItem);
                        }
                    }
                    semaphore.release();
                }
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Builds daily stress history under "historystress" for stressCallback and then runs the
     * consumption pass. Items matching a Deleted marker under category 2 are removed first, and
     * each day is summarised through HelpersFunctions.buildHistoryData.
     */
    public static void getHistoryStress() {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                List<StressItem> allAppDatas = db.StressItemDao().getAll();
                List<Deleted> deletedData = db.DeletedDao().getDeletedByCategory(DeletedCategory.STRESS);
                semaphore.release();

                // Filtering works on the list returned by the DAO, before grouping, so hidden
                // readings never enter any day.
                if (deletedData != null && deletedData.size() > 0) {
                    Iterator<StressItem> iterator = allAppDatas.iterator();
                    while (iterator.hasNext()) {
                        StressItem element = iterator.next();
                        if (HelpersFunctions.isAlreadySentData(element.date, deletedData, null, DeletedCategory.RANGE_TYPE_HOUR)) {
                            iterator.remove();
                        }
                    }
                }

                WritableArray returnArray = Arguments.createArray();
                // The day is taken from the epoch-millisecond date string, shifted to the device's
                // default time zone. Two readings a few minutes apart around local midnight
                // therefore fall into different days. Collectors.groupingBy gives no guaranteed
                // order, so days may reach the caller unsorted.
                if (allAppDatas.size() > 0) {
                    // Agrupamos por día
                    Map<LocalDate, List<StressItem>> byDate =
                            allAppDatas
                                    .stream()
                                    .collect(
                                            Collectors.groupingBy(
                                                    v -> Instant.ofEpochMilli(
                                                            Long.parseLong(v.date)
                                                    )
                                                            .atZone(ZoneId.systemDefault())
                                                            .toLocalDate()
                                            )
                                    );

                    // SimpleDateFormat is not thread-safe, so these instances are made inside the
                    // worker and are not shared.
                    SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                    SimpleDateFormat mapKeyFormat = new SimpleDateFormat("yyyy-MM-dd");

                    for (Map.Entry<LocalDate, List<StressItem>> subarrayDate : byDate.entrySet()) {
                        List<HistoryItem> intermediateItems = new ArrayList<>();
                        for (StressItem value : subarrayDate.getValue()) {
                            String newDate = currentFormat.format(new Date(Long.parseLong(value.date)));
                            HistoryItem temp = new HistoryItem(value.pressureValue, newDate);
                            intermediateItems.add(temp);
                        }
                        WritableMap historyItem = Arguments.createMap();
                        historyItem.putMap("items", HelpersFunctions.buildHistoryData(intermediateItems));
                        // LocalDate.toString gives yyyy-MM-dd. Parsing that back yields local
                        // midnight, which is then written with a zone offset so the day label uses
                        // the same format as the item timestamps.
                        historyItem.putString("date", currentFormat.format(mapKeyFormat.parse(String.valueOf(subarrayDate.getKey()))));
                        returnArray.pushMap(historyItem);
                    }
                }

                WritableMap result = Arguments.createMap();
                result.putArray("historystress", returnArray);
                stressCallback.onGetHistoryStress(result);
                // Only readings that survived the marker filter are stamped or aged out here.
                // Hidden readings keep no consumption stamp from this pass.
                addConsumptionDateToStress(allAppDatas);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Computes today's minimum, maximum and integer average stress under "stressresume" for
     * stressCallback. It applies no Deleted filtering and runs no consumption pass.
     */
    public static void getTodayStressResume() {
        Thread thread = new Thread(() -> {
            try {
                WritableMap result = Arguments.createMap();

                semaphore.acquire();
                List<StressItem> allStressItems = db.StressItemDao().getAll();
                semaphore.release();


                int todaySum = 0;
                int todayCount = 0;
                int todayAvg = 0;
                int todayMax = 0;
                int todayMin = 0;

                // Reads every stored reading and keeps those on the same calendar day as now, by
                // HelpersFunctions.isSameDay. For today's values 30, 50 and 40, max is 50, min is
                // 30 and the average is 120 / 3 = 40. For 10 and 11 the average is 21 / 2 = 10,
                // because the division is integer.
                Iterator<StressItem> allStressItemsIterator = allStressItems.iterator();
                while (allStressItemsIterator.hasNext()) {
                    StressItem stressItem = allStressItemsIterator.next();

                    Date itemDate = new Date(Long.parseLong(stressItem.date));
                    // A fresh Date is taken for each reading, so a scan that crosses midnight
                    // compares later readings against the new day.
                    Date today = new Date();
                    if (HelpersFunctions.isSameDay(itemDate, today)) {
                        // Zero marks "not set yet", so the first matching reading always becomes
                        // both max and min.
                        if (stressItem.pressureValue > todayMax || todayMax == 0) {
                            todayMax = stressItem.pressureValue;
                        }

                        if (stressItem.pressureValue < todayMin || todayMin == 0) {
                            todayMin = stressItem.pressureValue;
                        }

                        todaySum = todaySum + stressItem.pressureValue;
                        todayCount++;
                    }
                }

                // With no readings today, sum and count stay 0 and all three values are reported
                // as 0.
                if (todayCount != 0) {
                    todayAvg = todaySum / todayCount;
                } else {
                    todayAvg = todaySum;
                }

                result.putInt("min", todayMin);
                result.putInt("max", todayMax);
                result.putInt("avg", todayAvg);

                WritableMap resultTodayStress = Arguments.createMap();
                resultTodayStress.putMap("stressresume", result);
                stressCallback.onGetTodayStressResume(resultTodayStress);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Consumption pass for stress readings, with the same stamp-then-expire rule as the activity
     * pass but without any related rows to clean up.
     */
    private static void addConsumptionDateToStress(List<StressItem> allStressItems) {
        try {
            semaphore.acquire();
            for (StressItem stressItem : allStressItems) {
                if (stressItem.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.StressItemDao().addConsumptionDate(newConsumptionDate, stressItem.itemId);
                } else {
                    if (HelpersFunctions.isOldAppData(stressItem.consumptionDate, MAX_TIME_IN_DB)) {
                        db.StressItemDao().delete(stressItem);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    public static void registerSpo2Callbacks(IDOSpo2DataService callback) {
        spo2Callback = callback;
    }

    /**
     * Stores SpO2 readings the same way saveStress does. A reading is skipped when a row with the
     * same date string already exists, and a null list is ignored.
     */
    public static void saveSpo2(List<HealthSpO2Item> items) {
        if (items == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                List<Spo2Item> dbItems = HelpersFunctions.convertIDOSpo2ToDBSpo2(items);
                if (dbItems != null && dbItems.size() > 0) {
                    semaphore.acquire();
                    for (Spo2Item dbItem : dbItems) {
                        // Checked one reading at a time under the permit, so duplicates inside one
                        // batch are caught as well.
                        List<Spo2Item> itemFromDb = db.Spo2ItemDao().getItemsByDate(dbItem.date);
                        if (itemFromDb == null || (itemFromDb != null && itemFromDb.size() <= 0)) {
                            db.Spo2ItemDao().insert(dbItem);
                        }
                    }
                    semaphore.release();
                }
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Builds daily SpO2 history under "historyspo2" for spo2Callback and then runs the consumption
     * pass. Unlike stress and heart rate, hidden readings are dropped per item while grouping, and
     * raw values are listed rather than summarised.
     */
    public static void getHistorySpo2() {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                List<Spo2Item> allAppDatas = db.Spo2ItemDao().getAll();
                semaphore.release();

                WritableArray returnArray = Arguments.createArray();
                // Days are keyed by local calendar date in the device's default zone. The order of
                // days in the output is not guaranteed.
                if (allAppDatas.size() > 0) {
                    // Agrupamos por día
                    Map<LocalDate, List<Spo2Item>> byDate =
                            allAppDatas
                                    .stream()
                                    .collect(
                                            Collectors.groupingBy(
                                                    v -> Instant.ofEpochMilli(
                                                            Long.parseLong(v.date)
                                                    )
                                                            .atZone(ZoneId.systemDefault())
                                                            .toLocalDate()
                                            )
                                    );


                    // One formatter serves both the marker lookup and the output, so a marker's
                    // date string must have exactly this form to hide a reading.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

                    for (Map.Entry<LocalDate, List<Spo2Item>> subarrayDate : byDate.entrySet()) {

                        WritableArray day = Arguments.createArray();

                        for (Spo2Item value : subarrayDate.getValue()) {
                            String formattedDate = sdf.format(new Date(Long.parseLong(value.date)));

                            // Readings are hidden when a category 3 marker has the same formatted
                            // timestamp. A day whose readings are all hidden still appears, with
                            // an empty items array.
                            Deleted itemDeleted = db.DeletedDao().getDeletedByCategoryAndDate(DeletedCategory.SPO2, formattedDate);
                            if (itemDeleted == null) {
                                WritableMap resultSpo2 = Arguments.createMap();
                                resultSpo2.putString("date", formattedDate);
                                resultSpo2.putInt("spo2Value", value.spo2Value);
                                day.pushMap(resultSpo2);
                            }
                        }

                        WritableMap historyItemSpo2 = Arguments.createMap();
                        historyItemSpo2.putArray("items", day);
                        // The day label is plain yyyy-MM-dd with no time or offset, unlike the
                        // stress and heart-rate histories.
                        historyItemSpo2.putString("date", subarrayDate.getKey().toString());
                        returnArray.pushMap(historyItemSpo2);
                    }
                }

                WritableMap result = Arguments.createMap();
                result.putArray("historyspo2", returnArray);
                spo2Callback.onGetHistorySpo2(result);

                // The pass covers every stored reading, hidden ones included, so hidden readings
                // still get stamped and aged out.
                addConsumptionDateToSpo2(allAppDatas);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Consumption pass for SpO2 readings, using the same stamp-then-expire rule as the others.
     */
    private static void addConsumptionDateToSpo2(List<Spo2Item> allSpo2Items) {
        try {
            semaphore.acquire();
            for (Spo2Item spo2Item : allSpo2Items) {
                if (spo2Item.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.Spo2ItemDao().addConsumptionDate(newConsumptionDate, spo2Item.itemId);
                } else {
                    if (HelpersFunctions.isOldAppData(spo2Item.consumptionDate, MAX_TIME_IN_DB)) {
                        db.Spo2ItemDao().delete(spo2Item);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    public static void registerHeartRateCallbacks(IDOHeartRateDataService callback) {
        hrCallback = callback;
    }

    /**
     * Stores per-second heart-rate samples. The whole record is ignored when it is null or has no
     * samples.
     */
    public static void saveHeartRate(HealthHeartRateSecond items) {
        if (items == null || items.items.isEmpty()) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // The conversion gets the record's date and start time along with the samples, so
                // each sample's date key comes from HelpersFunctions.convertIDOHrToDBHr.
                List<HRItem> dbItems = HelpersFunctions.convertIDOHrToDBHr(items.items, items.getDate(), items.startTime);
                if (dbItems != null && dbItems.size() > 0) {
                    semaphore.acquire();
                    for (HRItem dbItem : dbItems) {
                        // A sample is inserted only when no stored sample has the same date key,
                        // so importing the same record twice adds nothing.
                        List<HRItem> itemFromDb = db.HRItemDao().getItemsByDate(dbItem.date);
                        if (itemFromDb == null || (itemFromDb != null && itemFromDb.size() <= 0)) {
                            db.HRItemDao().insert(dbItem);
                        }
                    }
                    semaphore.release();
                }
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Builds daily heart-rate history under "historyheartrate" for hrCallback. It mirrors
     * getHistoryStress: markers under category 4 are filtered out first, days are taken in local
     * time, and each day is summarised through buildHistoryData.
     */
    public static void getHistoryHeartRate() {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                List<HRItem> allAppDatas = db.HRItemDao().getAll();
                // The samples and markers are read under the same permit, so a marker written
                // between the two reads cannot be missed.
                List<Deleted> deletedData = db.DeletedDao().getDeletedByCategory(DeletedCategory.HEART_RATE);
                semaphore.release();

                if (deletedData != null && deletedData.size() > 0) {
                    Iterator<HRItem> iterator = allAppDatas.iterator();
                    while (iterator.hasNext()) {
                        HRItem element = iterator.next();
                        if (HelpersFunctions.isAlreadySentData(element.date, deletedData, null, DeletedCategory.RANGE_TYPE_HOUR)) {
                            iterator.remove();
                        }
                    }
                }

                // Grouping uses the device's default zone, and the days reach the caller in no
                // guaranteed order.
                WritableArray returnArray = Arguments.createArray();
                if (allAppDatas.size() > 0) {
                    // Agrupamos por día
                    Map<LocalDate, List<HRItem>> byDate =
                            allAppDatas
                                    .stream()
                                    .collect(
                                            Collectors.groupingBy(
                                                    v -> Instant.ofEpochMilli(
                                                            Long.parseLong(v.date)
                                                    )
                                                            .atZone(ZoneId.systemDefault())
                                                            .toLocalDate()
                                            )
                                    );


                    SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                    SimpleDateFormat mapKeyFormat = new SimpleDateFormat("yyyy-MM-dd");

                    for (Map.Entry<LocalDate, List<HRItem>> subarrayDate : byDate.entrySet()) {
                        List<HistoryItem> intermediateItems = new ArrayList<>();
                        for (HRItem value : subarrayDate.getValue()) {
                            String newDate = currentFormat.format(new Date(Long.parseLong(value.date)));
                            HistoryItem temp = new HistoryItem(value.hrValue, newDate);
                            intermediateItems.add(temp);
                        }
                        WritableMap historyItem = Arguments.createMap();
                        historyItem.putMap("items", HelpersFunctions.buildHistoryData(intermediateItems));
                        // The day label is local midnight written in the same format, with offset,
                        // as the sample timestamps.
                        historyItem.putString("date", currentFormat.format(mapKeyFormat.parse(String.valueOf(subarrayDate.getKey()))));
                        returnArray.pushMap(historyItem);
                    }
                }
                WritableMap result = Arguments.createMap();
                result.putArray("historyheartrate", returnArray);
                hrCallback.onGetHistoryHeartRate(result);
                // Stamps or expires only the samples that were not hidden.
                addConsumptionDateToHr(allAppDatas);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Consumption pass for heart-rate samples, with the same stamp-then-expire rule.
     */
    private static void addConsumptionDateToHr(List<HRItem> allHRItems) {
        try {
            semaphore.acquire();
            for (HRItem hrItem : allHRItems) {
                if (hrItem.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.HRItemDao().addConsumptionDate(newConsumptionDate, hrItem.itemId);
                } else {
                    if (HelpersFunctions.isOldAppData(hrItem.consumptionDate, MAX_TIME_IN_DB)) {
                        db.HRItemDao().delete(hrItem);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    public static void registerLiveDataCallbacks(IDOLiveDataDataService callback) {
        liveDataCallback = callback;
    }

    /**
     * Stores a day's totals from the watch. Only one LiveData row is kept per date, so an older
     * row for that date is replaced. The per-interval pedometer samples are then saved.
     */
    public static void saveLiveData(HealthSportV3 item) {
        if (item == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                LiveData dbItem = HelpersFunctions.convertIDOLiveDataToDBLiveData(item);
                semaphore.acquire();
                // LiveData is a live data entity, we must delete the current data for that day, and save a new one
                List<LiveData> liveData = db.LiveDataDao().getItemsByDate(dbItem.date);
                // Every row already stored for the date is deleted before the insert, all under
                // the permit, so readers never see two rows for one day.
                for (LiveData currentDate : liveData) {
                    db.LiveDataDao().delete(currentDate);
                }
                db.LiveDataDao().insert(dbItem);
                semaphore.release();

                // Called after the permit is released, because savePedometerData acquires it once
                // per sample, and holding it here would block that thread for good.
                savePedometerData(item);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Stores the per-interval samples of a live data record. Each sample gets a timestamp in
     * seconds that starts at the record's start time and advances by per_minute minutes per
     * sample.
     */
    private static void savePedometerData(HealthSportV3 item) {
        if (item == null) {
            return;
        }
        // The calendar time in milliseconds is turned into a string and cut to its first 10
        // digits. For a 13-digit millisecond value this is the value divided by 1000, which gives
        // seconds.
        long nextDateTimestamp = Long.parseLong(String.valueOf(HelpersFunctions.getCalendarInstanceForObject(item.year, item.month, item.day, item.hour, item.minute, item.second).getTime().getTime()).substring(0, 10));
        try {
            // The permit is taken separately for each stored sample, so other work can run between
            // samples.
            for (HealthSportV3Item dataItem : item.items) {
                LiveDataItem dbItem = HelpersFunctions.convertIDOPedometerToDBPedometer(dataItem, nextDateTimestamp);
                // Only items with data are stored, replacing any existing entries for the same date
                if (dbItem.pedometer > 0 || dbItem.calorie > 0 || dbItem.distance > 0) {
                    // Samples with no steps, calories or distance are skipped. A stored sample
                    // replaces any earlier row with the same date key, so re-importing a record
                    // overwrites it rather than duplicating it.
                    semaphore.acquire();
                    List<LiveDataItem> itemFromDb = db.LiveDataItemDao().getItemsByDate(dbItem.date);
                    for (LiveDataItem currentItem : itemFromDb) {
                        db.LiveDataItemDao().delete(currentItem);
                    }
                    db.LiveDataItemDao().insert(dbItem);
                    semaphore.release();
                }
                // The timestamp advances even for skipped samples, so later samples keep their
                // real slot. With per_minute 15, each slot is 900 seconds after the previous one.
                nextDateTimestamp = nextDateTimestamp + item.per_minute * 60L;
            }
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Delivers today's LiveData rows through liveDataCallback and then runs their consumption
     * pass.
     */
    public static void getLiveData() {
        Thread thread = new Thread(() -> {
            try {
                // The key is built as day/month/year without zero padding, in the device's current
                // date. Rows are found only if their date string was written in this same form.
                LocalDate date = LocalDate.now();
                StringBuilder formattedToday = new StringBuilder();
                formattedToday
                        .append(date.getDayOfMonth())
                        .append("/")
                        .append(date.getMonthValue())
                        .append("/")
                        .append(date.getYear());

                semaphore.acquire();
                List<LiveData> allLiveDataItems = db.LiveDataDao().getItemsByDate(formattedToday.toString());
                semaphore.release();

                // The callback gets the raw entity list, not a bridge map.
                liveDataCallback.onGetLiveData(allLiveDataItems);

                addConsumptionDateToLiveData(allLiveDataItems);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Answers at once on the calling thread whether a category 5 marker exists for the given date.
     * Room refuses queries on the main thread unless allowMainThreadQueries is set, which init
     * does not do, so this must be called from a background thread.
     */
    public static boolean pedometerIsNotDeleted(String itemDate) {
        Deleted itemDeleted =
                db.DeletedDao().getDeletedByCategoryAndDate(DeletedCategory.PEDOMETER, itemDate);
        return itemDeleted == null;
    }

    /**
     * Builds pedometer history under "historypedometer" for liveDataCallback from the stored day
     * rows, leaving out days hidden by category 5 markers. No consumption pass runs here.
     */
    public static void getHistoryPedometer() {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                List<LiveData> allAppDatas = db.LiveDataDao().getAll();
                List<Deleted> deletedData = db.DeletedDao().getDeletedByCategory(DeletedCategory.PEDOMETER);
                semaphore.release();

                if (deletedData != null && deletedData.size() > 0) {
                    Iterator<LiveData> iterator = allAppDatas.iterator();
                    while (iterator.hasNext()) {
                        LiveData element = iterator.next();
                        // Markers are matched against the dd/MM/yyyy day string. The last two
                        // arguments belong to HelpersFunctions.isAlreadySentData.
                        if (HelpersFunctions.isAlreadySentData(element.date, deletedData, "dd/MM/yyyy", DeletedCategory.RANGE_TYPE_DAY)) {
                            iterator.remove();
                        }
                    }
                }

                // Parsing and reformatting each date with the same pattern turns unpadded and
                // padded day and month forms into one key, so rows written either way group
                // together.
                SimpleDateFormat dfOriginal = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat dfFinal = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                // A date that cannot be parsed is grouped under an empty key.
                Map<String, List<LiveData>> calorieItemsGrouped = allAppDatas.stream().collect(Collectors.groupingBy(data -> {
                    try {
                        return dfOriginal.format(dfOriginal.parse(data.date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return "";
                    }
                }));
                // The paired model's membership in either of these two device lists decides
                // whether the stored distance is already in the unit reported.
                boolean isMormaiiLifeGPS = IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel) || IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel);
                WritableArray rootItems = Arguments.createArray();
                for (String currentDateItem : calorieItemsGrouped.keySet()) {
                    WritableMap item = Arguments.createMap();
                    // Only the first row of each day is reported. saveLiveData keeps one row per
                    // date, so normally there is only one.
                    item.putInt("pedometer", calorieItemsGrouped.get(currentDateItem).get(0).pedometer);
                    item.putInt("calorie", calorieItemsGrouped.get(currentDateItem).get(0).calorie);
                    double distance = calorieItemsGrouped.get(currentDateItem).get(0).distance;
                    // For other models the value is divided by 1000, so 2500 becomes 2.5.
                    if (!isMormaiiLifeGPS) {
                        distance = distance / 1000; // meters to kilometers
                    }
                    item.putDouble("distance", distance);
                    item.putString("date", dfFinal.format(dfOriginal.parse(currentDateItem))); // Change the date format
                    rootItems.pushMap(item);
                }

                WritableMap historyCal = Arguments.createMap();
                historyCal.putArray("historypedometer", rootItems);
                liveDataCallback.onGetHistoryPedometer(historyCal);
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Consumption pass for LiveData day rows, using the same stamp-then-expire rule, called after
     * getLiveData delivers today's rows.
     */
    private static void addConsumptionDateToLiveData(List<LiveData> allLiveDataItems) {
        try {
            semaphore.acquire();
            for (LiveData liveData : allLiveDataItems) {
                if (liveData.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.LiveDataDao().addConsumptionDate(newConsumptionDate, liveData.itemId);
                } else {
                    if (HelpersFunctions.isOldAppData(liveData.consumptionDate, MAX_TIME_IN_DB)) {
                        db.LiveDataDao().delete(liveData);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    private static void addConsumptionDateToLiveDataItem(List<LiveDataItem> allLiveDataItems) {
        try {
            semaphore.acquire();
            for (LiveDataItem liveData : allLiveDataItems) {
                if (liveData.consumptionDate == null) {
                    String newConsumptionDate = "" + new Date().getTime();
                    db.LiveDataItemDao().addConsumptionDate(newConsumptionDate, liveData.itemId);
                } else {
                    if (HelpersFunctions.isOldAppData(liveData.consumptionDate, MAX_TIME_IN_DB)) {
                        db.LiveDataItemDao().delete(liveData);
                    }
                }
            }
            semaphore.release();
        } catch (Exception ex) {
            if (semaphore != null) {
                semaphore.release();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Records that items of one category were deleted by the user, one marker per date string.
     * Markers only hide items from the history readers, and stored rows stay. The date strings
     * must use the exact format each reader compares against.
     */
    public static void addDataToDeleted(List<String> localDatesArray, int category) {
        Thread thread = new Thread(() -> {
            try {
                semaphore.acquire();
                // First finish remove old deleteDates
                List<Deleted> allDeleteItems = db.DeletedDao().getAll();
                // Expired markers are removed first, which keeps the table bounded by
                // MAX_TIME_IN_DB_DELETED.
                for (Deleted currentDeleteItem : allDeleteItems) {
                    if (HelpersFunctions.isOldAppData(currentDeleteItem.createdAt, MAX_TIME_IN_DB_DELETED)) {
                        db.DeletedDao().delete(currentDeleteItem);
                    }
                }

                // A date already marked for this category is skipped, and because each insert
                // happens under the held permit, a repeated date inside the list is also stored
                // only once.
                for (String date : localDatesArray) {
                    // We check if it already exists in DB
                    Deleted deletedDB = db.DeletedDao().getDeletedByCategoryAndDate(category, date);
                    if (deletedDB == null) {
                        // If not, we add
                        Deleted deleted = new Deleted(category, date);
                        db.DeletedDao().insert(deleted);
                    }
                }

                semaphore.release();
            } catch (Exception ex) {
                if (semaphore != null) {
                    semaphore.release();
                }
                ex.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Exports this class's database and the one held by DataStorage through
     * DatabaseHelpers.copyDatabases. Both must already be open, and Shared.context must be set.
     */
    public static void copyDatabases(String toExport) throws Exception {
        // Names and databases are paired by position, so the two lists must stay in the same
        // order.
        List<String> names = Arrays.asList(Shared.context.getString(R.string.db_name), Shared.context.getString(R.string.technos_db_name));
        List<RoomDatabase> databases = Arrays.asList(
                 db,
                DataStorage.getInstance().getDatabase()
        );
        DatabaseHelpers.copyDatabases(names, databases, toExport);
    }

}
