/*
 * Stores smartwatch readings and notification settings in a local SQLite database of six tables,
 * each with a watchId text column. Callers get a helper through getInstance, which opens a
 * writable connection into mDB and creates any missing tables. Every other method reads or writes
 * through mDB, so none of them may run before that. Readings are saved with a createdDate text
 * column and read back for one calendar day or one noon-to-noon window, ordered by that text. Each
 * row is turned back into a model object through its setDateTimeFromString. The database also
 * holds a per-watch last-update timestamp and a per-watch list of notification apps, and a bundled
 * asset supplies an initial app list.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.NotificationAppData
import com.telvanex.xplorao2o.model.XmoveBloodOxygen
import com.telvanex.xplorao2o.model.XmoveBloodPressure
import com.telvanex.xplorao2o.model.XmoveHeartRate
import com.telvanex.xplorao2o.model.XmoveSleepRate
import com.telvanex.xpushapi.core.AppMain
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class XmoveDBHelper : SQLiteOpenHelper {
    /**
     * Shared connection for all queries. It is lateinit, so any access before onCreate or open
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mDB: SQLiteDatabase
    /**
     * Used only by loadInitialNotificationJSON to read the bundled asset.
     */
    private val context: Context?

    companion object {
        const val DATABASE_NAME = "Xmove.db"

        const val TABLE_BLOOD_PRESSURE = "tbl_blood_pressure"
        const val TABLE_BLOOD_OXYGEN = "tbl_blood_oxygen"
        const val TABLE_WATCH_NOTIFICATION = "tbl_watch_notification"
        const val TABLE_LAST_STEP_UPDATE = "tbl_last_step_update"
        const val TABLE_HEART_RATE = "tbl_heart_rate"
        const val TABLE_SLEEP_RATE = "tbl_sleep_rate"
        // Builds a new helper on each call rather than reusing one. It opens the helper before
        // returning so mDB is ready.
        fun getInstance(context: Context): XmoveDBHelper {
            val instance = XmoveDBHelper(context)
            instance.open()
            return instance
        }
    }

    /**
     * Schema version 9. A file stored with an older version goes through onUpgrade when the
     * database is first opened.
     */
    constructor(context: Context?) : super(context, DATABASE_NAME, null, 9) {
        this.context = context
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Assigned here because createTableNotExist works on mDB, and this callback runs inside
        // writableDatabase before open() has set the field.
        mDB = db
        createTableNotExist()
    }

    /**
     * Drops every table and recreates them, so any version change wipes all stored readings and
     * notification settings instead of migrating them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_BLOOD_OXYGEN")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_BLOOD_PRESSURE")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_WATCH_NOTIFICATION")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_LAST_STEP_UPDATE")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_HEART_RATE")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_SLEEP_RATE")
        onCreate(db)
    }

    /**
     * writableDatabase may run onCreate or onUpgrade first. The create call that follows is then a
     * no-op, because each statement uses if not exists.
     */
    fun open() {
        mDB = this.writableDatabase
        createTableNotExist()
    }

    /**
     * Safe to run on every open. The id columns are integer primary key, so SQLite fills them
     * itself when inserts leave them out.
     */
    fun createTableNotExist() {
        mDB.execSQL("create table if not exists $TABLE_BLOOD_PRESSURE (id integer primary key, watchId text, high integer,low integer,createdDate text)")
        mDB.execSQL("create table if not exists $TABLE_BLOOD_OXYGEN (id integer primary key, watchId text, oxygen integer,createdDate text)")
        mDB.execSQL("create table if not exists $TABLE_WATCH_NOTIFICATION (id integer primary key, watchId text, appName text, packageName text, enable integer)")
        mDB.execSQL("create table if not exists $TABLE_LAST_STEP_UPDATE (id integer primary key, watchId text, lastDate text)")
        mDB.execSQL(
            "create table if not exists $TABLE_HEART_RATE (id integer primary key, watchId text, heart integer, createdDate text)")
        mDB.execSQL(
            "create table if not exists $TABLE_SLEEP_RATE (id integer primary key, watchId text, sleepMode integer, createdDate text)")
    }

    private fun insertLastStepUpdateTime(watchId: String) {
        // Stores local clock time with a literal Z appended. getLastUpdateTime parses with the
        // same pattern, so the round trip keeps the local clock value.
        val bdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val dateTime = bdFormat.format(Date())
        val values = ContentValues()
        values.put("lastDate", dateTime)
        values.put("watchId", watchId)
        mDB.insert(TABLE_LAST_STEP_UPDATE, null, values)
    }

    fun updateLastStepUpdateTime(watchId: String) {
        val bdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val dateTime = bdFormat.format(Date())
        val values = ContentValues()
        values.put("lastDate", dateTime)
        // Changes every row with this watchId and does nothing if there is none. That is why
        // checkInsertLastUpdateTime chooses between update and insert.
        mDB.update(TABLE_LAST_STEP_UPDATE, values, "watchId = ?", arrayOf(watchId))

    }

    /**
     * Upserts the last step update time. The loop body runs at most once, acting as an if: it
     * updates when the watch already has a row and inserts otherwise.
     */
    fun checkInsertLastUpdateTime(watchId: String) {
        val cursor = mDB.rawQuery("select * from $TABLE_LAST_STEP_UPDATE where watchId = ?", arrayOf(watchId))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            cursor.close()
            updateLastStepUpdateTime(watchId)
            return
        }
        cursor.close()
        insertLastStepUpdateTime(watchId)
    }

    /**
     * Deletes on a background thread and returns at once, so reads made right after the call may
     * still see old rows. The tables and schema remain.
     */
    fun clearData() {
        Thread {
            mDB.execSQL("DELETE FROM $TABLE_BLOOD_OXYGEN")
            mDB.execSQL("DELETE FROM $TABLE_BLOOD_PRESSURE")
            mDB.execSQL("DELETE FROM $TABLE_WATCH_NOTIFICATION")
            mDB.execSQL("DELETE FROM $TABLE_LAST_STEP_UPDATE")
            mDB.execSQL("DELETE FROM $TABLE_HEART_RATE")
            mDB.execSQL("DELETE FROM $TABLE_SLEEP_RATE")
        }.start()
    }

    fun getLastUpdateTime(watchId: String): Date? {

        val cursor = mDB.rawQuery("select * from $TABLE_LAST_STEP_UPDATE where watchId = ?", arrayOf(watchId))
        cursor.moveToFirst()
        // Only the first matching row is read. Returns null when the watch has no row.
        while (!cursor.isAfterLast) {
            val lastDate = cursor.getString(cursor.getColumnIndexOrThrow("lastDate"))
            cursor.close()
            // Must match the pattern used when writing lastDate. Text that does not fit it makes
            // parse throw ParseException.
            val bdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            return bdFormat.parse(lastDate)

        }
        cursor.close()
        return null
    }

    fun insertBloodPressure(data: XmoveBloodPressure, watchId: String) {
        val values = ContentValues()
        values.put("high", data.high)
        values.put("low", data.low)
        values.put("watchId", watchId)
        // The stored text comes from the model's formatTimeinString, and the day queries below
        // depend on SQLite's date() being able to read it.
        values.put("createdDate", data.formatTimeinString)
        mDB.insert(TABLE_BLOOD_PRESSURE, null, values)
    }


    fun insertBloodOxygen(data: XmoveBloodOxygen, watchId: String) {
        val values = ContentValues()
        values.put("oxygen", data.blood)
        values.put("watchId", watchId)
        values.put("createdDate", data.formatTimeinString)
        mDB.insert(TABLE_BLOOD_OXYGEN, null, values)
    }

    /**
     * Returns readings from all watches for the calendar day of date, oldest first. Returns an
     * empty list when none match.
     */
    fun getBloodPressure(date: Date): ArrayList<XmoveBloodPressure> {
        val list: ArrayList<XmoveBloodPressure> = ArrayList<XmoveBloodPressure>()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val fDate: String = dateFormatter.format(date)
        // date() drops the time part, so a reading at 23:59 on that day still matches. Rows are
        // ordered by the createdDate text.
        val cursor =
            mDB.rawQuery(
                "select * from $TABLE_BLOOD_PRESSURE where date(createdDate) = date('$fDate') ORDER BY createdDate ASC",
                null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val pressure = XmoveBloodPressure()
            pressure.high = cursor.getInt(cursor.getColumnIndexOrThrow("high"))
            pressure.low = cursor.getInt(cursor.getColumnIndexOrThrow("low"))

            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            pressure.setDateTimeFromString(strDate)
            list.add(pressure)

            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Same day filter and ordering as getBloodPressure, mapping the oxygen column into blood.
     */
    fun getBloodOxygen(date: Date): ArrayList<XmoveBloodOxygen> {
        val list: ArrayList<XmoveBloodOxygen> = ArrayList<XmoveBloodOxygen>()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val fDate: String = dateFormatter.format(date)
        val cursor =
            mDB.rawQuery(
                "select * from $TABLE_BLOOD_OXYGEN where date(createdDate) = date('$fDate') ORDER BY createdDate ASC",
                null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val oxygen = XmoveBloodOxygen()
            oxygen.blood = cursor.getInt(cursor.getColumnIndexOrThrow("oxygen"))

            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            oxygen.setDateTimeFromString(strDate)
            list.add(oxygen)

            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Collects sleep records for the night that starts on date, from 12:00 that day to 12:00 the
     * next day, across all watches.
     */
    fun getSleepRate(date: Date): ArrayList<XmoveSleepRate> {
        val list: ArrayList<XmoveSleepRate> = ArrayList<XmoveSleepRate>()
        val startTime = Calendar.getInstance()
        startTime.time = date
        startTime.set(Calendar.HOUR_OF_DAY, 12)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)

        val endTime = Calendar.getInstance()
        endTime.time = date
        endTime.set(Calendar.HOUR_OF_DAY, 12)
        // Adding one day after setting the hour moves into the following day, even across a month
        // or year end, so the window ends at noon on the next day.
        endTime.add(Calendar.DAY_OF_YEAR, 1)
        endTime.set(Calendar.MINUTE, 0)
        endTime.set(Calendar.SECOND, 0)
        endTime.set(Calendar.MILLISECOND, 0)

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val fStartDate = dateFormatter.format(startTime.time)
        val fEndDate = dateFormatter.format(endTime.time)

        // between includes both ends and compares text. This follows time order as long as stored
        // values use this same fixed-width pattern. A record at 03:00 the next day falls inside;
        // one at 12:00:00.001 the next day does not.
        val cursor =
            mDB.rawQuery(
                "select * from $TABLE_SLEEP_RATE where createdDate between '$fStartDate' and '$fEndDate' ORDER BY createdDate ASC",
                null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val sleepModel = XmoveSleepRate()
            sleepModel.sleepMode = cursor.getInt(cursor.getColumnIndexOrThrow("sleepMode"))

            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            sleepModel.setDateTimeFromString(strDate);
            list.add(sleepModel)

            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Same day filter and ordering as getBloodPressure, reading the heart column.
     */
    fun getHeartRate(date: Date): ArrayList<XmoveHeartRate> {
        val list: ArrayList<XmoveHeartRate> = ArrayList<XmoveHeartRate>()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val fDate = dateFormatter.format(date)
        val cursor =
            mDB.rawQuery(
                "select * from $TABLE_HEART_RATE where date(createdDate) = date('$fDate') ORDER BY createdDate ASC",
                null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val model = XmoveHeartRate()
            model.heart = cursor.getInt(cursor.getColumnIndexOrThrow("heart"))

            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            model.setDateTimeFromString(strDate)
            list.add(model)
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Returns the latest heart reading time across all watches, chosen by the text order of
     * createdDate. Returns null when the table is empty.
     */
    fun getLastInsertedHeartDate(): Date? {

        val cursor = mDB.rawQuery("select * from $TABLE_HEART_RATE ORDER BY createdDate DESC LIMIT 1", null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {

            val model = XmoveHeartRate()
            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            model.setDateTimeFromString(strDate)
            cursor.moveToNext()
            cursor.close()
            return model.dateTime
        }
        cursor.close()
        return null
    }

    /**
     * Same as getLastInsertedHeartDate, for sleep records.
     */
    fun getLastInsertedSleepDate(): Date? {

        val cursor = mDB.rawQuery("select * from $TABLE_SLEEP_RATE ORDER BY createdDate DESC LIMIT 1", null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {

            val model = XmoveSleepRate()
            val strDate = cursor.getString(cursor.getColumnIndexOrThrow("createdDate"))
            model.setDateTimeFromString(strDate)
            cursor.moveToNext()
            cursor.close()
            return model.dateTime
        }
        cursor.close()
        return null
    }

    /**
     * Skips the insert when any row, from any watch, already has the same createdDate, so sending
     * the same sample again does not duplicate it.
     */
    fun insertSleepRate(data: XmoveSleepRate, watchId: String) {
        val cursor =
            mDB.rawQuery("select * from $TABLE_SLEEP_RATE where createdDate = '${data.formatTimeinString}'",
                null)
        if (cursor != null && cursor.count > 0) {
            cursor.close()
            return
        }
        cursor.close()
        val values = ContentValues()
        values.put("sleepMode", data.sleepMode)
        values.put("watchId", watchId)
        values.put("createdDate", data.formatTimeinString)
        mDB.insert(TABLE_SLEEP_RATE, null, values)
    }


    /**
     * Same duplicate check as insertSleepRate, keyed only on createdDate.
     */
    fun insertHeartRate(data: XmoveHeartRate, watchId: String) {
        val cursor =
            mDB.rawQuery("select * from $TABLE_HEART_RATE where createdDate = '${data.formatTimeinString}'",
                null)
        if (cursor != null && cursor.count > 0) {
            cursor.close()
            return
        }
        cursor.close()
        val values = ContentValues()
        values.put("heart", data.heart)
        values.put("watchId", watchId)
        values.put("createdDate", data.formatTimeinString)
        mDB.insert(TABLE_HEART_RATE, null, values)
    }

    /**
     * Always appends a row, even if this watch and package are already stored.
     * isNotificationEnabled(data) tells whether they are.
     */
    fun insertNotificationEnable(data: NotificationAppData) {
        val values = ContentValues()
        values.put("appName", data.appName)
        values.put("watchId", data.watchId)
        values.put("packageName", data.packageName)
        values.put("enable", data.enable)
        mDB.insert(TABLE_WATCH_NOTIFICATION, null, values)
    }

    /**
     * Lists every stored notification app for one watch, including the row id. Returns an empty
     * list when there are none.
     */
    fun getNotificationList(watchId: String): ArrayList<NotificationAppData> {
        val list: ArrayList<NotificationAppData> = ArrayList<NotificationAppData>()
        val cursor = mDB.rawQuery("select * from $TABLE_WATCH_NOTIFICATION where watchId = ?", arrayOf(watchId))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val data = NotificationAppData()
            data.appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"))
            data.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"))
            data.enable = cursor.getInt(cursor.getColumnIndexOrThrow("enable"))
            data.watchId = cursor.getString(cursor.getColumnIndexOrThrow("watchId"))
            data.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            list.add(data)
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * True when any watch has a row for the package. The enable column is not checked, so a row
     * with enable 0 still counts.
     */
    fun isNotificationEnabled(packageName: String): Boolean {
        var enabled = false
        val cursor =
            mDB.rawQuery("select * from $TABLE_WATCH_NOTIFICATION where packageName = ?  ", arrayOf(packageName))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            enabled = true
            break
        }
        cursor.close()
        return enabled
    }

    /**
     * Checks one watch and one package together. Like the other overload, it ignores the enable
     * column.
     */
    fun isNotificationEnabled(data: NotificationAppData): Boolean {
        var enabled = false
        // Null values are bound as the text "null", as the concatenated query did
        val cursor =
            mDB.rawQuery("select * from $TABLE_WATCH_NOTIFICATION where watchId = ? and  packageName = ?  ",
                arrayOf(data.watchId.toString(), data.packageName.toString()))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            enabled = true
            break
        }
        cursor.close()
        return enabled
    }

    /**
     * Removes every row for this watch and package, so duplicates added by
     * insertNotificationEnable are removed together.
     */
    fun deleteNotificationEnable(data: NotificationAppData) {
        mDB.delete(TABLE_WATCH_NOTIFICATION,
            "packageName = ? and watchId = ?",
            arrayOf(data.packageName.toString(), data.watchId.toString()))

    }

    /**
     * Reads config/notification.json from the app assets and parses it as a list of
     * NotificationAppData. The !! throws NullPointerException if parse returns null.
     */
    fun loadInitialNotificationJSON(): List<NotificationAppData> {
        val pinPhone = AppMain.getInstance().config.readFromAsset(
            context, "config/notification.json")

        val appData = JSON.parse(pinPhone, NotificationAppListType())!!

        return appData
    }

}
