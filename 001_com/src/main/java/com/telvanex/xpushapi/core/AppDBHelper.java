/*
 * Opens a shared SQLite database through the app-wide helper and keeps a key/value registry table
 * in it, and each registry write is also copied into the app's shared memory. openDB must run
 * before getSingletonDB or the _safe methods, because those hand out or write through the stored
 * mDB handle, which stays null until then and again after closeDB. Access is counted by a fair
 * semaphore of 100 permits. getSingletonDB takes one permit, and the caller must return it with
 * setUnlock, as the _safe methods do. The underscore methods work on a database the caller already
 * holds and do no locking.
 */
package com.telvanex.xpushapi.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.common.AppTimer;

import java.util.concurrent.Semaphore;

public class AppDBHelper extends SQLiteOpenHelper {
    String TAG = "DBHelper";
    AppLog Log = AppLog.getInstance();
    AppMain mMain = AppMain.getInstance();

    /**
     * Handle set by openDB and cleared by closeDB; isOpened reports whether it is set.
     */
    private SQLiteDatabase mDB = null;
    /**
     * Label of the latest lock taker, used only in log lines; when several callers hold permits it
     * shows only the last one.
     */
    private String mLockName = "";
    private final int MAX_AVAILABLE = 100;
    /**
     * Fair semaphore, so waiting callers get permits in arrival order; with 100 permits, up to 100
     * holders can be inside at once.
     */
    private final Semaphore mSemaphore = new Semaphore(MAX_AVAILABLE, true);

    public AppDBHelper(Context context, int version, String dbfile) {
        super(context, dbfile, null, version);
        Log.i(TAG, "AppDBHelper():dbfile="+dbfile);

    }


    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so the tables and
     * the seed row are made once.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "-onCreate::start ------------------------");
        create_table_registry(db);
        Log.i(TAG, "-onCreate::end ------------------------");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "-onUpgrade::TODO ------------------------");
    }

    /**
     * Returns true when sqlite_master lists at least one table with exactly this name, and false
     * when the count is 0 or no row comes back.
     */
    public boolean isExistTable(SQLiteDatabase db, String tablename){
        boolean isExist = false;
        String sql = "SELECT COUNT(*) from sqlite_master WHERE name = '" + tablename + "' AND type = 'table'" ;

        Cursor cursor = db.rawQuery(sql, null);
        if(cursor.moveToNext()) isExist = cursor.getInt(0) > 0;
        cursor.close();

        return isExist;
    }

    synchronized public boolean isOpened() {
        return mDB != null;
    }

    /**
     * Opens through the app-wide helper but stores the handle in this instance's mDB; a permit is
     * held during the open so getLock reports busy, and a SQLiteException leaves mDB null and
     * returns false instead of throwing.
     */
    synchronized public boolean openDB() {
        setLock("openDB");
        try {
            mDB = mMain.gv.DBHelper.getWritableDatabase();
            Log.d(TAG, "@DB Opened:" + mDB);
        } catch (SQLiteException e) {
            mDB = null;
            Log.e(TAG, "@DB Open error:" + e);
        }
        setUnlock();
        return mDB != null;
    }

    synchronized public void closeDB() {
        if (mDB != null)
            mDB.close();
        mDB = null;
        Log.i(TAG, "-> DB Closed.");
    }

    /**
     * Takes one permit and then returns mDB, which is null if openDB has not succeeded; every call
     * must be paired with setUnlock, or after 100 unpaired calls the next caller blocks.
     */
    synchronized public SQLiteDatabase getSingletonDB(String lockName) {
        Log.v(TAG, "DBHelper:getSingletonDB");
        setLock(lockName);
        return mDB;
    }

    /**
     * An interrupt while waiting is caught and printed, so the method then returns without a
     * permit and without setting the label.
     */
    synchronized private void setLock(String lockName) {
        try {
            mSemaphore.acquire();
            mLockName = lockName;
            Log.d(TAG, "@DB Lock : " + mLockName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    synchronized public void setUnlock() {
        Log.d(TAG, "@DB Unlock : " + mLockName);
        mSemaphore.release();
        mLockName = "";
    }

    /**
     * True only when all 100 permits are free, meaning no caller currently holds the database.
     */
    synchronized public boolean getLock() {
        boolean rc;
        if (mSemaphore.availablePermits() == MAX_AVAILABLE)
            rc = true;
        else
            rc = false;

        return rc;
    }

    /**
     * The UNIQUE key column created here is what lets _upsert_registry replace an existing key
     * instead of adding a duplicate row.
     */
    private void create_table_registry(SQLiteDatabase db) {
        Log.i(TAG, "-create_table_registry");
        db.execSQL("CREATE TABLE t_registry (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, value TEXT)");
        db.execSQL("CREATE TABLE t_like (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE, icon TEXT, url TEXT, name TEXT, content TEXT, like TEXT)");
        db.beginTransaction();
        _upsert_registry(db, "db_ready", "N");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Needs an open db from the caller and does no locking; a key with no row yields the empty
     * string rather than null.
     */
    public String _select_registry(SQLiteDatabase db, String key)
    {
        String value;
        AppTimer appTimer = new AppTimer();
        String sql = "SELECT value FROM t_registry WHERE key = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{key});
        if (cursor.moveToNext()) {
            value = cursor.getString(0);
        } else {
            value = "";
        }
        cursor.close();
        Log.v(TAG, "-read_registry::End:" + appTimer.getTermMS(":") + "key=" + key + ", value=" + value);
        return value;
    }

    /**
     * Same lookup as _select_registry, but the handle comes from the app-wide helper and the
     * permit is released in finally, so a query exception still unlocks.
     */
    public String select_registry_safe(String key)
    {
        String value;
        AppTimer appTimer = new AppTimer();
        SQLiteDatabase db = mMain.gv.DBHelper.getSingletonDB("REGISTRY:"+key);
        try {
        String sql = "SELECT value FROM t_registry WHERE key = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{key});
        if (cursor.moveToNext()) {
            value = cursor.getString(0);
        } else {
            value = "";
        }
        cursor.close();
        Log.v(TAG, "-read_registry::End:" + appTimer.getTermMS(":") + "key=" + key + ", value=" + value);
        } finally {
        mMain.gv.DBHelper.setUnlock();
        }
        return value;
    }

    /**
     * With _id given as NULL, INSERT OR REPLACE deletes any row with a clashing key and inserts a
     * fresh row with a new _id. Errors are only logged, and the value is still copied into shared
     * memory and returned when the write failed.
     */
    public String _upsert_registry(SQLiteDatabase db, String key, String value)
    {
        AppTimer appTimer = new AppTimer();
        String sql = "INSERT OR REPLACE" + " INTO t_registry (_id, key, value) VALUES (NULL, ?, ?)";
        try {
            db.execSQL(sql, new Object[]{key, value});
        } catch (Exception e) {
            Log.w(TAG, "_upsert_registry:Exception:" + e.toString());
        }
        Log.i(TAG, "-upsert_registry::End:" + appTimer.getTermMS(":") + "key=" + key + ", value=" + value);
        mMain.gv.setSharedMem(key, value);
        return value;
    }

    /**
     * The unlock is not in a finally block, but execSQL exceptions are caught, so the unlock still
     * runs after a failed write; shared memory is updated after the lock is released.
     */
    public String upsert_registry_safe(String key, String value)
    {
        AppTimer appTimer = new AppTimer();
        // Acquires the lock; the write goes through mDB
        mMain.gv.DBHelper.getSingletonDB("REGISTRY:"+key);
        String sql = "INSERT OR REPLACE" + " INTO t_registry (_id, key, value) VALUES (NULL, ?, ?)";
        try {
            mDB.execSQL(sql, new Object[]{key, value});
        } catch (Exception e) {
            Log.w(TAG, "upsert_registry_safe:Exception:" + e.toString());
        }
        Log.i(TAG, "-upsert_registry_safe::End:" + appTimer.getTermMS(":") + "key=" + key + ", value=" + value);
        mMain.gv.DBHelper.setUnlock();
        mMain.gv.setSharedMem(key, value);
        return value;
    }

}
