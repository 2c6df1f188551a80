/*
 * Room schema migrations from version 24 through 31, each one step that Room chains from the
 * installed version up to the current one. Across these steps a BreathItem table is created, gains
 * a column and is renamed to RespiratoryRateItem, a sleep table is dropped, and altitude,
 * elevation-gain and activity-origin columns are added.
 */
package com.reactlibrary.dataStorage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    val MIGRATION_24_25: Migration = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes this step harmless on a database that already has the table.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS BreathItem (
    datetime TEXT NOT NULL PRIMARY KEY,
    value INTEGER NOT NULL
)""",
            )
        }
    }

    val MIGRATION_25_26: Migration = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """ALTER TABLE BreathItem ADD COLUMN consumptionDate TEXT""",
            )
        }
    }

    val MIGRATION_26_27: Migration = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """DROP TABLE IF EXISTS SleepHistoryRespiratoryRateItem""",
            )
        }
    }

    val MIGRATION_27_28: Migration = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The rename runs only when BreathItem exists, so a database without it passes this
            // step with no SQL error.
            val cursor = database.query("SELECT name FROM sqlite_master WHERE type='table' AND name='BreathItem'")
            if (cursor.count > 0) {
                database.execSQL(
                    """ALTER TABLE BreathItem RENAME TO RespiratoryRateItem""",
                )
            }

            cursor.close()
        }
    }

    val MIGRATION_28_29: Migration = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """ALTER TABLE SleepHistory ADD COLUMN sleepDateStart TEXT""",
            )
        }
    }

    val MIGRATION_29_30: Migration = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite adds a NOT NULL column only when it has a non-null default, so existing rows
            // get an altitude of 0 here and an elevation gain of 0 below.
            database.execSQL(
                """ALTER TABLE LocationHistoryData ADD COLUMN altitude REAL NOT NULL DEFAULT 0""",
            )
            database.execSQL(
                """ALTER TABLE ActivityHistoryData ADD COLUMN elevationGainInMeters REAL NOT NULL DEFAULT 0""",
            )
        }
    }

    val MIGRATION_30_31: Migration = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """ALTER TABLE ActivityHistoryData ADD COLUMN activityOrigin TEXT""",
            )
        }
    }
}
