/*
 * Holds the Room schema migrations from version 32 to 36. Each one adds columns with ALTER TABLE,
 * so existing rows are kept. Room runs them one version at a time when it opens an older database.
 */
package com.vallelia.bluetooth.datastorage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A NOT NULL column needs a DEFAULT so existing rows can take 0, and SQLite rejects
            // the ALTER without one.
            database.execSQL("ALTER TABLE ActivityV2 ADD COLUMN planType INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ActivityV2 ADD COLUMN activityBpmControl INTEGER NOT NULL DEFAULT 0")
            // This TEXT column is nullable, so existing rows read it as null.
            database.execSQL("ALTER TABLE ActivityV2 ADD COLUMN sportPlanActionsResume TEXT")
        }
    }

    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE LocationV2 ADD COLUMN altitude REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE ActivityV2 ADD COLUMN elevationGainInMeters REAL NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ActivityV2 ADD COLUMN activityOrigin TEXT")
        }
    }
}
