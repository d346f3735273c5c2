package com.fentador.cylaro.data.room

import android.content.Context
import android.os.Parcel
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.dao.LocalFilesInfoDao_Impl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Room database of local_files: a saved file comes back through the queries the vault and
 * download screens call, and a version 4 file is migrated to version 5 on open.
 */
@RunWith(RobolectricTestRunner::class)
class LocalFilesRoomTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun savedFileComesBackThroughTheScreensQueries() {
        val db = AppDatabase.createDatabase(context)
        val dao = db.localFilesInfoDao
        val photo = LocalFilesInfo(source = 1, fileName = "a.jpg", currentPath = "/v/a.jpg", currentParentDir = "/v",
            fileType = ImportType.IMAGE, size = 10, updateTime = 5)
        val big = photo.copy(fileName = "b.jpg", currentPath = "/v/b.jpg", size = 99, updateTime = 1)
        dao.insert(photo, big)

        assertEquals(2, dao.getMediaTypeItemCount(ImportType.IMAGE))
        // sortType 3 orders by size, largest first; 1 by updateTime, newest first.
        assertEquals(listOf("b.jpg", "a.jpg"), dao.getMediaTypeItems(ImportType.IMAGE, 3).map { it.fileName })
        assertEquals(listOf("a.jpg", "b.jpg"), dao.queryFolder("/v", ImportType.IMAGE, 1).map { it.fileName })
        val stored = dao.queryDataByCurrentPath("/v/a.jpg").single()
        assertEquals(ImportType.IMAGE, stored.fileType)

        // Moving it to the recycle bin takes it out of the folder and into the bin.
        dao.updateRecycleBinRecovery(stored.id!!, 77L, 8L)
        assertEquals(listOf("b.jpg"), dao.queryFolder("/v", ImportType.IMAGE, 1).map { it.fileName })
        assertEquals(77L, dao.getRecycleBinItems().single().deleteTimestamp)

        // A finished download shows in the download list.
        dao.insert(LocalFilesInfo(source = 2, fileName = "v.mp4", fileType = ImportType.VIDEO, downloadStatus = 1,
            downloadLink = "https://x/v.mp4"))
        assertEquals("v.mp4", dao.searchCompleteAndShowQuantity().single().fileName)
        assertEquals(1, dao.selectByUrl("https://x/v.mp4").size)
        db.close()
    }

    @Test
    fun fileGoesThroughAParcelAndIsFoundByItsOldNames() {
        // DownloadService hands lists of files over in intents.
        val info = LocalFilesInfo(source = 2, fileName = "c.png", currentPath = "/v/c.png", linkageTaskId = "1_abc",
            fileType = ImportType.IMAGE, size = 7)
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(info, LocalFilesInfo.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        val db = AppDatabase.createDatabase(context)
        val dao = db.localFilesInfoDao
        dao.insert(info)
        // deletePath is the linkageTaskId column.
        assertEquals("c.png", dao.queryDataByDeletePath("1_abc").single().fileName)
        dao.deleteByCurrentPath("/v/c.png")
        assertTrue(dao.queryDataByCurrentPath("/v/c.png").isEmpty())
        db.close()
    }

    // Re-downloading a video clears its earlier download rows, and only those: an imported video
    // that shares its task id keeps its file and record.
    @Test
    fun redownloadKeepsAnImportedVideoSharingItsTaskId() {
        appDb.clearAllTables()
        val dao = appDb.localFilesInfoDao
        val own = java.io.File(context.filesDir, "own.mp4").apply { writeText("mine") }
        dao.insert(LocalFilesInfo(source = 1, fileName = "own.mp4", currentPath = own.path, linkageTaskId = "7_abc",
            fileType = ImportType.VIDEO))
        var done = false
        dao.insertDownloaderInfo(LocalFilesInfo(source = 2, fileName = "d.mp4", downloadLink = "https://x/d.mp4",
            linkageTaskId = "7_abc", fileType = ImportType.VIDEO)) { done = true }
        com.fentador.cylaro.ui.activity.VaultFolders.idleUntil { done }
        assertTrue(done)
        assertTrue(own.exists())
        assertEquals(1, dao.queryDataByCurrentPath(own.path).size)
        appDb.clearAllTables()
    }

    // A folder's pattern finds the files under that folder, not those of another folder whose path holds it.
    @Test
    fun pathPatternFindsTheFilesOfThatFolder() {
        val db = AppDatabase.createDatabase(context)
        val dao = db.localFilesInfoDao
        for (path in listOf("/v/A/x+HT", "/v/A/sub/y+HT", "/v/AB/z+HT", "/w/v/A/q+HT")) {
            dao.insert(LocalFilesInfo(source = 1, fileName = path, currentPath = path, fileType = ImportType.IMAGE))
        }
        assertEquals(listOf("/v/A/sub/y+HT", "/v/A/x+HT"), dao.queryDataByCurrentPathLike("/v/A/%").map { it.currentPath }.sorted())
        assertEquals(listOf("/v/A/x+HT"), dao.queryDataByCurrentPathLike("/v/A/x+HT").map { it.currentPath })
        db.close()
    }

    // Emptying the recycle bin's expired rows leaves no statement open on the database.
    @Test
    fun expiredRowsDeleteClosesItsStatement() {
        val open = mutableListOf<String>()
        fun counting(db: SupportSQLiteDatabase) = object : SupportSQLiteDatabase by db {
            override fun compileStatement(sql: String): SupportSQLiteStatement = db.compileStatement(sql).let { statement ->
                open.add(sql)
                object : SupportSQLiteStatement by statement {
                    override fun close() {
                        open.remove(sql)
                        statement.close()
                    }
                }
            }
        }
        val factory = SupportSQLiteOpenHelper.Factory { configuration ->
            val helper = FrameworkSQLiteOpenHelperFactory().create(configuration)
            object : SupportSQLiteOpenHelper by helper {
                override val writableDatabase: SupportSQLiteDatabase get() = counting(helper.writableDatabase)
                override val readableDatabase: SupportSQLiteDatabase get() = counting(helper.readableDatabase)
            }
        }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).openHelperFactory(factory).allowMainThreadQueries().build()
        val dao = db.localFilesInfoDao as LocalFilesInfoDao_Impl
        dao.insert(LocalFilesInfo(source = 1, fileName = "old.jpg", currentPath = "/v/old.jpg", deleteTimestamp = 500))
        dao.insert(LocalFilesInfo(source = 1, fileName = "new.jpg", currentPath = "/v/new.jpg", deleteTimestamp = 2000))
        runBlocking { dao.deletaDataByDeleteTimestampLow(1000) }
        assertEquals(listOf("new.jpg"), dao.loadAll().map { it.fileName })
        assertTrue(open.none { it.startsWith("DELETE FROM local_files WHERE deleteTimestamp") })
        db.close()
    }

    @Test
    fun version4FileIsMigratedTo5() {
        // A version 4 file: browser_js, then local_files as the app's 3 to 4 migration makes it.
        val v4 = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(AppDatabase.DATABASE_NAME2 + ".db")
                .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE browser_js (id INTEGER PRIMARY KEY AUTOINCREMENT, url_host TEXT NOT NULL, js_flag TEXT NOT NULL, img_js_flag TEXT NOT NULL, `delete` INTEGER NOT NULL, js_file_path TEXT NOT NULL, img_js_file_path TEXT NOT NULL)")
                        AppDatabase.MIGRATION_3_4.migrate(db)
                        db.execSQL("INSERT INTO local_files (source, fileName, originalPath, originalDir, currentPath, currentDir, currentParentDir, cover, fileType, mimeType, size, width, height, updateTime, suffix, rotate, duration, deleteTimestamp, exportTimestamp, taskId, linkageTaskId, isDelete, isNoShow, downloadLink, websiteLinks, downloadSize, downloadProgress, currentSize, downloadRate, percent, convertSpeed, createTimestamp, completionTimestamp, downloadStatus, downloadCount, definition, reqHeaders, isReDown, conversionProgress, cacheUrl, isCopy, isExists, convertFileSize) VALUES (1, 'old.jpg', '', '', '/v/old.jpg', '', '/v', '', 'IMAGE', '', 3, 0, 0, 0, '', 0, 0, 0, 0, 0, '', 0, 0, '', '', 0, 0, '', 0, 0, '', 0, 0, 0, 0, '', '', 0, 0, '', 0, 1, '')")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build())
        v4.writableDatabase
        v4.close()

        val db = AppDatabase.createDatabase(context)
        val migrated = db.localFilesInfoDao.queryDataByCurrentPath("/v/old.jpg").single()
        assertEquals("old.jpg", migrated.fileName)
        assertEquals("", migrated.fileMD5)
        assertEquals(0L, migrated.pinnedTime)
        assertTrue(db.openHelper.readableDatabase.version == 5)
        db.close()
    }
}
