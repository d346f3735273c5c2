package com.fentador.cylaro.protectapp.fileexport

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A gallery photo is hidden into the vault folder by the import worker. */
@RunWith(RobolectricTestRunner::class)
class FileImportWorkerTest {

    @Test
    fun importMovesThePhotoIntoTheVaultAndRecordsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        val row = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "holiday.jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            })!!
        val photo = File(mediaColumn(context, row, MediaStore.MediaColumns.DATA)!!)
        photo.parentFile!!.mkdirs()
        photo.writeBytes(ByteArray(64) { it.toByte() })
        assertTrue(photo.exists())
        val media = MediaInfo(id = 1, displayName = photo.name, path = photo.path, size = photo.length(),
            mimeType = "image/jpeg", uri = row.toString(), type = ImportType.IMAGE)
        val taskFile = File(context.filesDir, "task_data.txt").apply { writeText(Gson().toJson(listOf(media))) }
        val vault = File(context.filesDir, "vault/photo/Default")

        val input = workDataOf("taskFile" to taskFile.path, "totalTasks" to 1,
            "targetDirectory" to vault.path, "fileType" to ImportType.IMAGE.name)
        val result = runBlocking { FileImportWorker(context, workerParameters(input)).doWork() }

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(1, result.outputData.getInt("successfulTasks", 0))
        assertFalse(photo.exists())
        val record = getAppDb().localFilesInfoDao.loadAll().single { it.originalPath == photo.path }
        assertTrue(record.currentPath.startsWith(vault.path))
        assertTrue(File(record.currentPath).exists())
        assertEquals(ImportType.IMAGE, record.fileType)
        // The stored name is the file's own name, not its path.
        assertEquals(photo.nameWithoutExtension, record.fileName)
        assertEquals(null, mediaColumn(context, row, MediaStore.MediaColumns.DATA))
    }

    @Test
    fun missingTaskFileFailsWithTheFileError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        val input = workDataOf("taskFile" to File(context.filesDir, "absent.txt").path, "targetDirectory" to "x")
        val result = runBlocking { FileImportWorker(context, workerParameters(input)).doWork() }
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals(FileImportWorker.WORK_ERROR_FILE, result.outputData.getInt("failureType", -9))
    }
}

/** A column of a media row, or null when the row is gone. */
internal fun mediaColumn(context: Context, row: Uri, column: String): String? =
    context.contentResolver.query(row, arrayOf(column), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

/** Parameters for running a worker's doWork directly, the way WorkManager hands them over. */
internal fun workerParameters(input: Data): WorkerParameters {
    val direct = Executor { it.run() }
    val done = { SettableFuture.create<Void>().apply { set(null) } }
    return WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() })
}
