/*
 * Moves local_files from version 4 to 5 by adding seven columns. Text columns default to an empty
 * string and integer columns default to 0, so rows already stored stay valid under NOT NULL.
 */
package com.fentador.cylaro.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  override fun migrate(connection: SQLiteConnection) {
    // SQLite's ALTER TABLE adds one column per statement, so each new column needs its own call.
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `fileMD5` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `driveMD5` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `driveFileId` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `deleteDriveTime` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `content` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `plainText` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `local_files` ADD COLUMN `pinnedTime` INTEGER NOT NULL DEFAULT 0")
  }
}
