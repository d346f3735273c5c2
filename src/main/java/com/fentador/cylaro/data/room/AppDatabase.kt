/*
 * Defines the Room database for the Js and LocalFilesInfo tables at schema version 5, and builds
 * it. Versions 1 to 4 are reached through three hand-written migrations, which add two columns to
 * browser_js and then create local_files. The step from 4 to 5 is declared as an auto-migration.
 * createDatabase registers the manual migrations together with a callback that sets the locale
 * when the file is first created.
 */
package com.fentador.cylaro.data.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fentador.cylaro.data.room.bean.Js
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import com.fentador.cylaro.data.room.dao.JsDao
import com.fentador.cylaro.data.room.dao.LocalFilesInfoDao
import java.util.Locale

// AppDatabase：
// - @Database(entities, version, autoMigrations) 声明实体与版本
// - 提供构建入口（createDatabase）
@Database(entities = [
      Js::class, LocalFilesInfo::class
    ], version = 5,
  autoMigrations = [
    AutoMigration(from = 4, to = 5)
  ],
  exportSchema = true)
/**
 * A converter declared at database level applies to every entity and DAO in this database.
 */
@TypeConverters(value = [
  Converters::class ,//类型转换器
])
abstract class AppDatabase : RoomDatabase() {

  abstract val jsDao : JsDao
  abstract val localFilesInfoDao : LocalFilesInfoDao
  
  companion object {

    /**
     * The file on disk is this base name plus ".db", so box_lock_browser.db.
     */
    const val DATABASE_NAME2 = "box_lock_browser"

    //⚠️ 修改该名称会生成另一个数据库文件
    private const val DATABASE_NAME = "${DATABASE_NAME2}.db"

    /**
     * SQLite only accepts a NOT NULL column on an existing table if it has a default, so the rows
     * already stored get an empty string.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        //添加字段 img_js_flag
        database.execSQL("ALTER TABLE browser_js ADD COLUMN img_js_flag TEXT NOT NULL DEFAULT ''")
      }
    }
    /**
     * Same pattern as 1→2, and it relies on browser_js having already passed through 1→2.
     */
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
        //添加字段 img_js_file_path（图片 JS 存储路径）
        database.execSQL("ALTER TABLE browser_js ADD COLUMN img_js_file_path TEXT NOT NULL DEFAULT ''")
      }
    }

    // [v3→v4]本地文件详情表：添加 local_files
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // After migrating, Room checks this table against the LocalFilesInfo entity of version 4,
        // so the column names, types and nullability must match it exactly. IF NOT EXISTS makes a
        // repeated run harmless.
        database.execSQL("""
CREATE TABLE IF NOT EXISTS local_files (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    source INTEGER NOT NULL,
    fileName TEXT NOT NULL,
    originalPath TEXT NOT NULL,
    originalDir TEXT NOT NULL,
    currentPath TEXT NOT NULL,
    currentDir TEXT NOT NULL,
    currentParentDir TEXT NOT NULL,
    cover TEXT NOT NULL,
    fileType TEXT NOT NULL,
    mimeType TEXT NOT NULL,
    size INTEGER NOT NULL,
    width INTEGER NOT NULL,
    height INTEGER NOT NULL,
    updateTime INTEGER NOT NULL,
    suffix TEXT NOT NULL,
    rotate REAL NOT NULL,
    duration INTEGER NOT NULL,
    deleteTimestamp INTEGER NOT NULL,
    exportTimestamp INTEGER NOT NULL,
    taskId INTEGER NOT NULL,
    linkageTaskId TEXT NOT NULL,
    isDelete INTEGER NOT NULL,
    isNoShow INTEGER NOT NULL,
    downloadLink TEXT NOT NULL,
    websiteLinks TEXT NOT NULL,
    downloadSize INTEGER NOT NULL,
    downloadProgress INTEGER NOT NULL,
    currentSize TEXT NOT NULL,
    downloadRate INTEGER NOT NULL,
    percent INTEGER NOT NULL,
    convertSpeed TEXT NOT NULL,
    createTimestamp INTEGER NOT NULL,
    completionTimestamp INTEGER NOT NULL,
    downloadStatus INTEGER NOT NULL,
    downloadCount INTEGER NOT NULL,
    definition TEXT NOT NULL,
    reqHeaders TEXT NOT NULL,
    isReDown INTEGER NOT NULL,
    conversionProgress REAL NOT NULL,
    cacheUrl TEXT NOT NULL,
    isCopy INTEGER NOT NULL,
    isExists INTEGER NOT NULL,
    convertFileSize TEXT NOT NULL
)
                """.trimIndent())
      }
    }
    
    /**
     * Each call builds a new instance, so share the one held by appDb. Migrations chain by
     * version: a file at version 2 runs 2→3, then 3→4, then the 4→5 auto-migration.
     * allowMainThreadQueries lets the synchronous DAO calls run on the main thread.
     */
    fun createDatabase(context: Context): AppDatabase {
      return Room.databaseBuilder(
        context = context,
        klass = AppDatabase::class.java,
        name = DATABASE_NAME
      ).allowMainThreadQueries()
        .addMigrations(
          // 手动迁移策略
          MIGRATION_1_2, 
          MIGRATION_2_3,
          MIGRATION_3_4
        )
        .addCallback(dbCallback)
        .build()
    }

    /**
     * onCreate runs only when the database file is first created, not on upgrade, so the Chinese
     * locale is set only for fresh installs.
     */
    private val dbCallback = object : RoomDatabase.Callback() {

      override fun onCreate(db: SupportSQLiteDatabase) {
        db.setLocale(Locale.CHINESE)
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
      }
    }
  }

}
