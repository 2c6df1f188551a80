/*
 * Wraps a SQLite file as a key-value table whose unique key column holds rows such as _user_ (the
 * serialized XPUser) and _member_ (an older token record). open must run before the query methods,
 * because dataBase is set only there or in the create and upgrade callbacks. Opening at schema
 * version 2 creates the table on a fresh install, while an upgrade moves the _member_ token into
 * CryptoPrefsManager.
 */
package com.telvanex.xplorao2o.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.model.XPUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserDatabase @Inject constructor(private val context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, 2) {

    /**
     * Reading this before open or a create or upgrade callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBase: SQLiteDatabase

    companion object {
        const val DATABASE_NAME = "db.db"
        const val TABLE_USER = "t_registry"

        fun getInstance(context: Context): UserDatabase {
            // Each call builds and opens a new helper rather than reusing one.
            val userDatabase = UserDatabase(context)
            userDatabase.open()
            return userDatabase
        }
    }


    override fun onCreate(db: SQLiteDatabase) {
        // This is assigned here because writableDatabase has not returned yet while
        // SQLiteOpenHelper runs this callback, and the helper methods read dataBase.
        dataBase = db
        createTableNotExist()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dataBase = db
        migrateToken()
    }

    private fun deleteExistingTokenData() {
        dataBase.delete(TABLE_USER, "key = '_member_'", null)
    }

    // Moves the legacy token row into the encrypted preferences and removes it from the table.
    private fun migrateToken() {
        try {
            val cursor =
                dataBase.query(TABLE_USER, arrayOf("value"), "key=?", arrayOf("_member_"), null, null, null)
            val xpToken = cursor.use {
                // With no _member_ row, moveToFirst returns false and getString throws, so the
                // catch skips both the prefs writes and the delete.
                it.moveToFirst()
                XPToken(JSON.parse(it.getString(0), JsonObject::class.java))
            }
            cursor.close()
            CryptoPrefsManager.getInstance(context).let {
                it.setToken(xpToken.token)
                it.setW360(xpToken.w360.toString())
            }

            // The row is deleted only after both prefs writes, so it stays if anything earlier
            // fails.
            deleteExistingTokenData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun createTableNotExist() {
        val sql = """
        create table if not exists ${TABLE_USER} (
            id integer primary key,
            key text unique,
            value text
        )
        """.trimIndent()
        dataBase.execSQL(sql)
    }


    fun open() {
        dataBase = this.writableDatabase
    }

    fun updateUserData(xpUser: XPUser?) {
        // This returns at once and the write or delete finishes later on an IO thread, so an
        // immediate getUserData can still see the old row.
        CoroutineScope(Dispatchers.IO).launch {
            if (xpUser != null) {
                val value = ContentValues()
                value.put("key", "_user_")
                value.put("value", xpUser.toString())
                // CONFLICT_REPLACE on the unique key column keeps a single _user_ row.
                dataBase.insertWithOnConflict(
                    TABLE_USER,
                    null,
                    value,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            } else {
                dataBase.delete(TABLE_USER, "key = '_user_'", null)
            }
        }
    }

    fun getUserData(): XPUser? {
        var user: XPUser?
        try {

            val cursor =
                dataBase.query(TABLE_USER, arrayOf("value"), "key=?", arrayOf("_user_"), null, null, null)
                user = cursor.use {
                    it.moveToFirst()
                    XPUser(JSON.parse(it.getString(0), JsonObject::class.java))
                }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including no stored user, yields an empty XPUser instead of null.
            return XPUser()
        }
        return user
    }

    fun getWatchData(callerFrom: String): String? {
        try {
            // This takes the second colon-separated part, so "w:42" gives "42"; input without a
            // colon throws and ends in null.
            val wardId = callerFrom.split(":")[1]

            val cursor = dataBase.rawQuery(
                "select value from ${TABLE_USER} where key = ?",
                arrayOf("_user_")
            )

            val user = cursor.use {
                it.moveToFirst()
                XPUser(JSON.parse(it.getString(0), JsonObject::class.java))
            }
            cursor.close()
            // This matches the stored user's children by ward id and returns that ward's nickname,
            // or null if none matches.
            val watchInfo = user.children.find { wardId == it.ward.id  }
            cursor.close()
            return watchInfo?.ward?.nickname
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
