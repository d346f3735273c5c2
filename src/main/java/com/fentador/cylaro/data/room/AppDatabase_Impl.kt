/*
 * Implements the app's Room database over two tables, browser_js and local_files, and gives Room
 * what it needs to create, open, check and clear them. Room calls createOpenDelegate when opening.
 * On a new file, createAllTables builds both tables and stamps room_master_table. On an upgrade,
 * onPreMigrate runs before the auto-migration from createAutoMigrations, and onValidateSchema
 * compares the live tables with the expected column lists. The table names are repeated in
 * clearAllTables, createInvalidationTracker, the DDL, dropAllTables and validation, so renaming or
 * adding a table means changing all of them together.
 */
package com.fentador.cylaro.data.room

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.fentador.cylaro.data.room.dao.JsDao
import com.fentador.cylaro.data.room.dao.JsDao_Impl
import com.fentador.cylaro.data.room.dao.LocalFilesInfoDao
import com.fentador.cylaro.data.room.dao.LocalFilesInfoDao_Impl

import kotlin.reflect.KClass

/**
 * Each DAO is held in a Kotlin lazy, which synchronizes its first initialization by default, so
 * concurrent callers of jsDao or localFilesInfoDao share one instance built from this database.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
public class AppDatabase_Impl : AppDatabase() {
    // Lazy initialization for jsDao.
    private val _jsDao: Lazy<JsDao> = lazy { JsDao_Impl(this) }

    // Lazy initialization for localFilesInfoDao.
    private val _localFilesInfoDao: Lazy<LocalFilesInfoDao> = lazy { LocalFilesInfoDao_Impl(this) }

    /**
     * Clears all data from the 'browser_js' and 'local_files' tables.
     */
    override fun clearAllTables() {
        // Passing false says there are no foreign keys to handle, which matches the empty
        // foreign-key sets checked in onValidateSchema; only rows of the two named tables are
        // removed, while the tables and room_master_table stay.
        super.performClear(false, "browser_js", "local_files")
    }

    /**
     * Creates the invalidation tracker for the database.
     *
     * @return The invalidation tracker.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because neither table has FTS shadow tables; the map would link a shadow table to
        // its content table.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // No database views are defined, so no view has underlying tables to track.
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only the tables listed here can be observed for changes, so a new table must be added
        // here as well as to clearAllTables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "browser_js", "local_files")
    }

    /**
     * Creates the open delegate for the database.
     *
     * @return The open delegate.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 5 is the schema version, and the second argument is the same string written into
        // room_master_table by createAllTables. Room compares it with the stored value on open, so
        // both must change together whenever the schema changes.
        val delegate = object : RoomOpenDelegate(5, "525eaf5eaad952cff5d9b2eeb9d2a561", "48d091b89a467ee39065d78db6282612") {
            /**
             * Creates all tables in the database.
             *
             * @param connection The SQLite connection.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // `delete` is an SQL keyword, which is why column names are backtick-quoted.
                // AUTOINCREMENT keeps ids of deleted rows from being reused, and IF NOT EXISTS
                // makes a repeated call harmless.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `browser_js` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`url_host` TEXT NOT NULL, " +
                        "`js_flag` TEXT NOT NULL, " +
                        "`img_js_flag` TEXT NOT NULL, " +
                        "`delete` INTEGER NOT NULL, " +
                        "`js_file_path` TEXT NOT NULL, " +
                        "`img_js_file_path` TEXT NOT NULL)")
                // Every column is NOT NULL, but only the last seven carry defaults, and those
                // DEFAULT texts must match the defaultValue strings in onValidateSchema, e.g. ''
                // for fileMD5 and 0 for pinnedTime. SQLite only lets a NOT NULL column be added to
                // an existing table when it has a non-null default.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `local_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`source` INTEGER NOT NULL, " +
                        "`fileName` TEXT NOT NULL, " +
                        "`originalPath` TEXT NOT NULL, " +
                        "`originalDir` TEXT NOT NULL, " +
                        "`currentPath` TEXT NOT NULL, " +
                        "`currentDir` TEXT NOT NULL, " +
                        "`currentParentDir` TEXT NOT NULL, " +
                        "`cover` TEXT NOT NULL, " +
                        "`fileType` TEXT NOT NULL, " +
                        "`mimeType` TEXT NOT NULL, " +
                        "`size` INTEGER NOT NULL, " +
                        "`width` INTEGER NOT NULL, " +
                        "`height` INTEGER NOT NULL, " +
                        "`updateTime` INTEGER NOT NULL, " +
                        "`suffix` TEXT NOT NULL, " +
                        "`rotate` REAL NOT NULL, " +
                        "`duration` INTEGER NOT NULL, " +
                        "`deleteTimestamp` INTEGER NOT NULL, " +
                        "`exportTimestamp` INTEGER NOT NULL, " +
                        "`taskId` INTEGER NOT NULL, " +
                        "`linkageTaskId` TEXT NOT NULL, " +
                        "`isDelete` INTEGER NOT NULL, " +
                        "`isNoShow` INTEGER NOT NULL, " +
                        "`downloadLink` TEXT NOT NULL, " +
                        "`websiteLinks` TEXT NOT NULL, " +
                        "`downloadSize` INTEGER NOT NULL, " +
                        "`downloadProgress` INTEGER NOT NULL, " +
                        "`currentSize` TEXT NOT NULL, " +
                        "`downloadRate` INTEGER NOT NULL, " +
                        "`percent` INTEGER NOT NULL, " +
                        "`convertSpeed` TEXT NOT NULL, " +
                        "`createTimestamp` INTEGER NOT NULL, " +
                        "`completionTimestamp` INTEGER NOT NULL, " +
                        "`downloadStatus` INTEGER NOT NULL, " +
                        "`downloadCount` INTEGER NOT NULL, " +
                        "`definition` TEXT NOT NULL, " +
                        "`reqHeaders` TEXT NOT NULL, " +
                        "`isReDown` INTEGER NOT NULL, " +
                        "`conversionProgress` REAL NOT NULL, " +
                        "`cacheUrl` TEXT NOT NULL, " +
                        "`isCopy` INTEGER NOT NULL, " +
                        "`isExists` INTEGER NOT NULL, " +
                        "`convertFileSize` TEXT NOT NULL, " +
                        "`fileMD5` TEXT NOT NULL DEFAULT '', " +
                        "`driveMD5` TEXT NOT NULL DEFAULT '', " +
                        "`driveFileId` TEXT NOT NULL DEFAULT '', " +
                        "`deleteDriveTime` INTEGER NOT NULL DEFAULT 0, " +
                        "`content` TEXT NOT NULL DEFAULT '', " +
                        "`plainText` TEXT NOT NULL DEFAULT '', " +
                        "`pinnedTime` INTEGER NOT NULL DEFAULT 0)")
                // Holds a single row, keyed by the fixed id used below, that records the schema
                // identity string for later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)")
                // INSERT OR REPLACE overwrites that one row instead of adding another, so running
                // this again still leaves exactly one identity row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '525eaf5eaad952cff5d9b2eeb9d2a561')")
            }

            /**
             * Drops all tables in the database.
             *
             * @param connection The SQLite connection.
             */
            override fun dropAllTables(connection: SQLiteConnection) {
                // Drops only the two data tables and leaves room_master_table. The order does not
                // matter because no foreign keys link the tables.
                connection.execSQL("DROP TABLE IF EXISTS `browser_js`")
                connection.execSQL("DROP TABLE IF EXISTS `local_files`")
            }

            /**
             * Called when the database is created.
             *
             * @param connection The SQLite connection.
             */
            override fun onCreate(connection: SQLiteConnection) {
                // No-op
            }

            /**
             * Called when the database is opened.
             *
             * @param connection The SQLite connection.
             */
            override fun onOpen(connection: SQLiteConnection) {
                // Prepares the invalidation tracker on the opened connection, so that changes to
                // the tables listed in createInvalidationTracker can reach observers.
                internalInitInvalidationTracker(connection)
            }

            /**
             * Called before migration.
             *
             * @param connection The SQLite connection.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before any migration step so that Room's FTS sync triggers are removed
                // before tables are altered.
                dropFtsSyncTriggers(connection)
            }

            /**
             * Called after migration.
             *
             * @param connection The SQLite connection.
             */
            override fun onPostMigrate(connection: SQLiteConnection) {
                // No-op
            }

            /**
             * Validates the schema of the database.
             *
             * @param connection The SQLite connection.
             * @return The validation result.
             */
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Expected columns of browser_js, given as name, type, notNull, primary-key
                // position, default, and a last value that is 1 for every column. For example, id
                // is INTEGER with notNull false and position 1 because the DDL declares it INTEGER
                // PRIMARY KEY without NOT NULL; every other column has notNull true and position
                // 0.
                val columnsBrowserJs: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
                    "url_host" to TableInfo.Column("url_host", "TEXT", true, 0, null, 1),
                    "js_flag" to TableInfo.Column("js_flag", "TEXT", true, 0, null, 1),
                    "img_js_flag" to TableInfo.Column("img_js_flag", "TEXT", true, 0, null, 1),
                    "delete" to TableInfo.Column("delete", "INTEGER", true, 0, null, 1),
                    "js_file_path" to TableInfo.Column("js_file_path", "TEXT", true, 0, null, 1),
                    "img_js_file_path" to TableInfo.Column("img_js_file_path", "TEXT", true, 0, null, 1))
                // These empty sets mean the live table is expected to have no foreign keys and no
                // indices.
                val foreignKeysBrowserJs: Set<TableInfo.ForeignKey> = mutableSetOf()
                val indicesBrowserJs: Set<TableInfo.Index> = mutableSetOf()
                val infoBrowserJs: TableInfo = TableInfo("browser_js", columnsBrowserJs, foreignKeysBrowserJs, indicesBrowserJs)
                // Reads the actual structure of browser_js from the connection, so the comparison
                // uses the database file rather than the DDL strings above.
                val existingBrowserJs: TableInfo = TableInfo.read(connection, "browser_js")
                // Equality covers the table name, columns, foreign keys and indices, so an added,
                // dropped or retyped column fails the check.
                if (!infoBrowserJs.equals(existingBrowserJs)) {
                    // Returns at the first mismatch, so local_files is not checked when browser_js
                    // fails. The message names the entity class and shows the expected and found
                    // structures side by side.
                    return RoomOpenDelegate.ValidationResult(false, "browser_js(com.fentador.cylaro.data.room.bean.Js).\n Expected:\n" + infoBrowserJs + "\n Found:\n" + existingBrowserJs)
                }
                // Same layout as browser_js, but here the last seven columns carry a default
                // written as SQL text, e.g. "''" for an empty string and "0" for zero, matching
                // the DEFAULT clauses in createAllTables.
                val columnsLocalFiles: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
                    "source" to TableInfo.Column("source", "INTEGER", true, 0, null, 1),
                    "fileName" to TableInfo.Column("fileName", "TEXT", true, 0, null, 1),
                    "originalPath" to TableInfo.Column("originalPath", "TEXT", true, 0, null, 1),
                    "originalDir" to TableInfo.Column("originalDir", "TEXT", true, 0, null, 1),
                    "currentPath" to TableInfo.Column("currentPath", "TEXT", true, 0, null, 1),
                    "currentDir" to TableInfo.Column("currentDir", "TEXT", true, 0, null, 1),
                    "currentParentDir" to TableInfo.Column("currentParentDir", "TEXT", true, 0, null, 1),
                    "cover" to TableInfo.Column("cover", "TEXT", true, 0, null, 1),
                    "fileType" to TableInfo.Column("fileType", "TEXT", true, 0, null, 1),
                    "mimeType" to TableInfo.Column("mimeType", "TEXT", true, 0, null, 1),
                    "size" to TableInfo.Column("size", "INTEGER", true, 0, null, 1),
                    "width" to TableInfo.Column("width", "INTEGER", true, 0, null, 1),
                    "height" to TableInfo.Column("height", "INTEGER", true, 0, null, 1),
                    "updateTime" to TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1),
                    "suffix" to TableInfo.Column("suffix", "TEXT", true, 0, null, 1),
                    "rotate" to TableInfo.Column("rotate", "REAL", true, 0, null, 1),
                    "duration" to TableInfo.Column("duration", "INTEGER", true, 0, null, 1),
                    "deleteTimestamp" to TableInfo.Column("deleteTimestamp", "INTEGER", true, 0, null, 1),
                    "exportTimestamp" to TableInfo.Column("exportTimestamp", "INTEGER", true, 0, null, 1),
                    "taskId" to TableInfo.Column("taskId", "INTEGER", true, 0, null, 1),
                    "linkageTaskId" to TableInfo.Column("linkageTaskId", "TEXT", true, 0, null, 1),
                    "isDelete" to TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1),
                    "isNoShow" to TableInfo.Column("isNoShow", "INTEGER", true, 0, null, 1),
                    "downloadLink" to TableInfo.Column("downloadLink", "TEXT", true, 0, null, 1),
                    "websiteLinks" to TableInfo.Column("websiteLinks", "TEXT", true, 0, null, 1),
                    "downloadSize" to TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1),
                    "downloadProgress" to TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, 1),
                    "currentSize" to TableInfo.Column("currentSize", "TEXT", true, 0, null, 1),
                    "downloadRate" to TableInfo.Column("downloadRate", "INTEGER", true, 0, null, 1),
                    "percent" to TableInfo.Column("percent", "INTEGER", true, 0, null, 1),
                    "convertSpeed" to TableInfo.Column("convertSpeed", "TEXT", true, 0, null, 1),
                    "createTimestamp" to TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, 1),
                    "completionTimestamp" to TableInfo.Column("completionTimestamp", "INTEGER", true, 0, null, 1),
                    "downloadStatus" to TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1),
                    "downloadCount" to TableInfo.Column("downloadCount", "INTEGER", true, 0, null, 1),
                    "definition" to TableInfo.Column("definition", "TEXT", true, 0, null, 1),
                    "reqHeaders" to TableInfo.Column("reqHeaders", "TEXT", true, 0, null, 1),
                    "isReDown" to TableInfo.Column("isReDown", "INTEGER", true, 0, null, 1),
                    "conversionProgress" to TableInfo.Column("conversionProgress", "REAL", true, 0, null, 1),
                    "cacheUrl" to TableInfo.Column("cacheUrl", "TEXT", true, 0, null, 1),
                    "isCopy" to TableInfo.Column("isCopy", "INTEGER", true, 0, null, 1),
                    "isExists" to TableInfo.Column("isExists", "INTEGER", true, 0, null, 1),
                    "convertFileSize" to TableInfo.Column("convertFileSize", "TEXT", true, 0, null, 1),
                    "fileMD5" to TableInfo.Column("fileMD5", "TEXT", true, 0, "''", 1),
                    "driveMD5" to TableInfo.Column("driveMD5", "TEXT", true, 0, "''", 1),
                    "driveFileId" to TableInfo.Column("driveFileId", "TEXT", true, 0, "''", 1),
                    "deleteDriveTime" to TableInfo.Column("deleteDriveTime", "INTEGER", true, 0, "0", 1),
                    "content" to TableInfo.Column("content", "TEXT", true, 0, "''", 1),
                    "plainText" to TableInfo.Column("plainText", "TEXT", true, 0, "''", 1),
                    "pinnedTime" to TableInfo.Column("pinnedTime", "INTEGER", true, 0, "0", 1))
                val foreignKeysLocalFiles: Set<TableInfo.ForeignKey> = mutableSetOf()
                val indicesLocalFiles: Set<TableInfo.Index> = mutableSetOf()
                val infoLocalFiles: TableInfo = TableInfo("local_files", columnsLocalFiles, foreignKeysLocalFiles, indicesLocalFiles)
                // Reads the live local_files structure to compare with the expected info built
                // just above.
                val existingLocalFiles: TableInfo = TableInfo.read(connection, "local_files")
                if (!infoLocalFiles.equals(existingLocalFiles)) {
                    return RoomOpenDelegate.ValidationResult(false, "local_files(com.fentador.cylaro.data.room.bean.LocalFilesInfo).\n Expected:\n" + infoLocalFiles + "\n Found:\n" + existingLocalFiles)
                }
                // Reached only when both tables match their expected structure; a null message
                // accompanies success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return delegate
    }

    /**
     * Creates auto migrations for the database.
     *
     * @param autoMigrationSpecs Map of auto migration specs.
     * @return List of auto migrations.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // The autoMigrationSpecs map is never read, which agrees with
        // getRequiredAutoMigrationSpecClasses returning an empty set.
        val autoMigrations = mutableListOf<Migration>()
        // Adds the single auto-migration instance this database offers; its steps are defined in
        // that class, not here.
        autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl())
        return autoMigrations
    }

    /**
     * Provides required auto-migration spec classes.
     *
     * @return An empty set, as no auto-migration specs are required.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No spec classes are required, so the autoMigrationSpecs map passed to
        // createAutoMigrations can be empty.
        return mutableSetOf()
    }

    /**
     * Provides required type converter classes for DAOs.
     *
     * @return Map of DAO classes to their required type converter classes.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check that those converters were supplied when the database was built.
        val mapRequiredTypeConverters = mutableMapOf<KClass<*>, List<KClass<*>>>()
        mapRequiredTypeConverters[JsDao::class] = JsDao_Impl.getRequiredConverters()
        mapRequiredTypeConverters[LocalFilesInfoDao::class] = LocalFilesInfoDao_Impl.getRequiredConverters()
        return mapRequiredTypeConverters
    }

    /**
     * Gets the JsDao instance.
     *
     * @return The JsDao instance.
     */
    override val jsDao: JsDao
        get() = _jsDao.value

    /**
     * Gets the LocalFilesInfoDao instance.
     *
     * @return The LocalFilesInfoDao instance.
     */
    override val localFilesInfoDao: LocalFilesInfoDao
        get() = _localFilesInfoDao.value
}
