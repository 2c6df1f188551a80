/*
 * Stores chat messages per watch in one SQLite table and reads them back as XPSimpleChat objects,
 * newest first. The helper must be opened through getInstance or open before any other call,
 * because every method goes through the shared mDB handle. Sending uses a two-step path:
 * insertTempChat stores a row keyed by a local id, then replaceTempChat or deleteTempId finds that
 * row again through the tempMsgId column. Reads and bulk inserts run on the IO dispatcher, while
 * the clear methods start their own threads.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap

import com.google.gson.JsonParser
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schema version 6 is passed to the framework, which calls onCreate for a new file and onUpgrade
 * when the stored version is lower.
 */
class XchatDBHelper(context: Context?): SQLiteOpenHelper(context, DATABASE_NAME, null, 6) {

    /**
     * Set by onCreate or open; touching it before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDB: SQLiteDatabase


    /**
     * msgId is the primary key, so inserts with CONFLICT_REPLACE overwrite any existing row that
     * has the same msgId.
     */
    private fun createTableNotExist() {
        val createTable = "create table if not exists $TABLE_CHAT (id integer, msgId text primary key, watchId text, type text, viewType text, senderId text, receiverId text, data text, created integer, readFlag integer, uri text, fetchImageEncodedString text,fetchVoice text,fetchChatShortVideoCoverEncodedString text, tempMsgId text, updateStatus text)"
        mDB.execSQL(createTable)
    }

    override fun onCreate(db: SQLiteDatabase) {
        mDB = db
        createTableNotExist()
    }

    /**
     * Reading writableDatabase may itself run onCreate or onUpgrade. The extra create-if-missing
     * call is then a no-op when the table already exists.
     */
    fun open() {
        mDB = writableDatabase
        createTableNotExist()
    }

    /**
     * Every version change drops the table, so all stored chat rows are lost and the table is
     * rebuilt empty.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CHAT")
        onCreate(db)
    }

    private fun base64StringToBitmap(base64: String) : Bitmap? {
        if (base64 != "") {
            return AppUtil.encodedBase64StringToBitmap(base64)
        }

        return null
    }

    suspend fun getLastMessageId(watchId: String): String? = withContext(Dispatchers.IO) {
        var sequenceId: String? = null

        // msgId is a text column, so it is cast to an integer before sorting. "10" comes after
        // "9" here. The loop runs at most once because of LIMIT 1, and null is returned when the
        // watch has no rows.
        val c = mDB.rawQuery(
            "select * from $TABLE_CHAT where watchId = ? " +
                    "ORDER BY CAST(msgId AS INTEGER) DESC LIMIT 1", arrayOf(watchId))

        c.moveToFirst()

        while (!c.isAfterLast) {

            sequenceId = c.getString(c.getColumnIndexOrThrow("msgId"))

            c.moveToNext()
        }
        c.close()

        return@withContext sequenceId
    }

    /**
     * Returns up to 15 of the newest rows for the watch, ordered by created descending.
     */
    suspend fun getLastTenChatList(watchId: String): ArrayList<XPSimpleChat> = withContext(Dispatchers.IO){

        val list = ArrayList<XPSimpleChat>()

        val c = mDB.rawQuery(
            "select * from $TABLE_CHAT where watchId = ? " +
                    "ORDER BY created DESC LIMIT 15", arrayOf(watchId))
        c.moveToFirst()

        while (!c.isAfterLast) {
            list.add(XPSimpleChat().apply {
                id = c.getString(c.getColumnIndexOrThrow("id"))
                readFlag = c.getInt(c.getColumnIndexOrThrow("readFlag"))
                viewType = c.getInt(c.getColumnIndexOrThrow("viewType"))
                type = c.getString(c.getColumnIndexOrThrow("type"))
                msgId = c.getString(c.getColumnIndexOrThrow("msgId")) ?: ""
                create = c.getLong(c.getColumnIndexOrThrow("created"))
                senderId = c.getString(c.getColumnIndexOrThrow("senderId"))
                receiverId = c.getString(c.getColumnIndexOrThrow("receiverId"))
                // A message counts as received when the watch sent it; for watchId "w1" and
                // senderId "w1", isRecv is true.
                isRecv = senderId == watchId
                tempMsgId = c.getString(c.getColumnIndexOrThrow("tempMsgId")) ?: ""
                updateStatus = c.getString(c.getColumnIndexOrThrow("updateStatus")) ?: ""
                // The data column must hold JSON object text; otherwise asJsonObject throws and
                // the whole read fails.
                data = JsonParser.parseString(
                    c.getString(c.getColumnIndexOrThrow("data")).toString()
                ).asJsonObject
            })

            c.moveToNext()
        }

        c.close()

        return@withContext list
    }

    /**
     * Rows with an empty msgId are skipped without any error.
     */
    fun insertTempChat(item: XPSimpleChat, watchId: String) {

        val values = ContentValues()
        if (item.msgId.isNotEmpty()) {

            values.put("id", item.id)
            values.put("watchId", watchId)
            values.put("msgId", item.msgId)
            values.put("viewType", item.viewType)
            values.put("type", item.type)
            values.put("senderId", item.senderId)
            values.put("receiverId", item.receiverId)
            values.put("created", item.create)
            values.put("readFlag", item.readFlag)
            values.put("data", item.data.toString())
            values.put("uri", "")
            // The local msgId is copied into tempMsgId so that replaceTempChat and deleteTempId
            // can find this row again.
            values.put("tempMsgId", item.msgId)
            values.put("updateStatus", item.updateStatus)

            mDB.insertWithOnConflict(TABLE_CHAT, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /**
     * Runs on the IO dispatcher, and one ContentValues object is reused across items, each put
     * overwriting the previous item's value for that key.
     */
    suspend fun insertChat(data: ArrayList<XPSimpleChat>, watchId: String) = withContext(Dispatchers.IO) {

        val values = ContentValues()
        for (pos in 0 until data.size) {

            if (data[pos].msgId.isNotEmpty()) {

                values.put("id", data[pos].id)
                values.put("watchId", watchId)
                values.put("msgId", data[pos].msgId)
                values.put("viewType", data[pos].viewType)
                values.put("type", data[pos].type)
                values.put("senderId", data[pos].senderId)
                values.put("receiverId", data[pos].receiverId)
                values.put("created", data[pos].create)
                values.put("readFlag", data[pos].readFlag)
                values.put("data", data[pos].data.toString())
                values.put("uri", "")

                // REPLACE deletes the old row and inserts a new one, so columns not put here start
                // out NULL in the new row.
                mDB.insertWithOnConflict(TABLE_CHAT, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
    }

    /**
     * Overwrites every row whose tempMsgId matches with the given item, such as a local id "t1"
     * receiving a server msgId "100". If that new msgId already belongs to another row, REPLACE
     * removes that row first.
     */
    fun replaceTempChat(item: XPSimpleChat, watchId: String, tempMsgId: String) {

        val values = ContentValues()
        values.put("id", item.id)
        values.put("watchId", watchId)
        values.put("msgId", item.msgId)
        values.put("viewType", item.viewType)
        values.put("type", item.type)
        values.put("senderId", item.senderId)
        values.put("receiverId", item.receiverId)
        values.put("created", item.create)
        values.put("readFlag", item.readFlag)
        values.put("data", item.data.toString())
        values.put("uri", "")
        values.put("updateStatus", item.updateStatus)

        // tempMsgId is not in values, so the matched row keeps its local id after the update.
        mDB.updateWithOnConflict(
            TABLE_CHAT,
            values, "tempMsgId = ?",
            arrayOf(tempMsgId),
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Returns every row for the watch, newest first; an empty cursor skips the loop and yields an
     * empty list.
     */
    suspend fun getChatList(watchId: String): ArrayList<XPSimpleChat> = withContext(Dispatchers.IO) {

        val list: ArrayList<XPSimpleChat> = ArrayList()
        val c = mDB.rawQuery("select * from $TABLE_CHAT where watchId = ? ORDER BY created DESC", arrayOf(watchId))

        c.moveToFirst()

        while (!c.isAfterLast) {

            val item = XPSimpleChat()

            item.id = c.getString(c.getColumnIndexOrThrow("id"))
            item.readFlag = c.getInt(c.getColumnIndexOrThrow("readFlag"))
            item.viewType = c.getInt(c.getColumnIndexOrThrow("viewType"))
            item.type = c.getString(c.getColumnIndexOrThrow("type"))
            item.msgId = c.getString(c.getColumnIndexOrThrow("msgId")) ?: ""
            item.create = c.getLong(c.getColumnIndexOrThrow("created"))
            item.senderId = c.getString(c.getColumnIndexOrThrow("senderId"))
            item.receiverId = c.getString(c.getColumnIndexOrThrow("receiverId"))
            item.isRecv = item.senderId == watchId
            item.tempMsgId = c.getString(c.getColumnIndexOrThrow("tempMsgId")) ?: ""
            item.updateStatus = c.getString(c.getColumnIndexOrThrow("updateStatus")) ?: ""
            // A NULL data cell turns into the text "null" here, which does not parse to a JSON
            // object.
            val data = c.getString(c.getColumnIndexOrThrow("data")).toString()
            item.data = JsonParser.parseString(data).asJsonObject

            list.add(item)

            c.moveToNext()
        }

        c.close()

        return@withContext list

    }

    /**
     * Deletes by primary key, so at most one row is removed.
     */
    fun deleteSingleChat(msgId: String) {
        mDB.execSQL("delete from $TABLE_CHAT where msgId=?", arrayOf(msgId))
    }

    /**
     * Removes rows that were stored by insertTempChat with this local id.
     */
    fun deleteTempId(tempMsgId: String) {
        mDB.delete(TABLE_CHAT, "tempMsgId = ?", arrayOf(tempMsgId))
    }

    /**
     * The delete runs on a new thread and returns at once, so a read made right after this call
     * may still see the old rows.
     */
    fun clearHistoryByWatch(watchId: String) {
        Thread(Runnable {
            mDB.delete(TABLE_CHAT, "watchId = ?", arrayOf(watchId))
        }).start()
    }

    /**
     * Empties the whole table for all watches, also asynchronously on a new thread.
     */
    fun clearData() {
        Thread(Runnable {
            mDB.execSQL("DELETE FROM $TABLE_CHAT")
        }).start()
    }

    companion object {

        const val TABLE_CHAT = "tbl_chat"
        const val DATABASE_NAME = "Xchat.db"

        /**
         * Each call builds a new helper and opens it, so callers should keep the returned instance
         * rather than call this repeatedly.
         */
        fun getInstance(context: Context): XchatDBHelper {
            val dbhelper = XchatDBHelper(context)
            dbhelper.open()
            return dbhelper
        }
    }
}
