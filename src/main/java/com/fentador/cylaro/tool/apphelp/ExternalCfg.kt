/*
 * Keeps one shared instance that manages a hidden config file holding a LocalFile record as
 * Base64-encoded JSON, and that restores database files from two backup directories into the app's
 * database folder. getAppFlag loads the config once in a coroutine, fills unset fields, writes
 * them back and caches the result in localFile; markRepairPic and writeLocalFile then change that
 * cached object and save it to disk. restoreDB and restoreDB_NEW each copy every entry of their
 * source directory next to the app database, set the matching AppPreferences flags, reload the
 * database and post BusEvent start and end events around the copy. scheduleBackup queues
 * BackupDBWorker only when canBackupDB_NEW and storage permission allow it.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.util.Base64
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import appdata.SpValues
import com.google.gson.Gson
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.LocalFile
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.protectapp.fileexport.BackupDBWorker
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.FileUtilObject
import app.config.AppPreferences
import app.config.ConfigMMKV
import T9.PictureConstant
import db.AppDatabaseProvider
import app.storage.DownloaderRepository
import event.BusEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.brirenor.TimeUtil
import rd.TimeHelper

class ExternalCfg {

    /**
     * Cached config record; it stays null until loadLocalFile finishes, and while it is null
     * markRepairPic does nothing.
     */
    private var localFile: LocalFile? = null
    companion object {
        @Volatile
        private var instance: ExternalCfg? = null
        private val TAG = javaClass.simpleName

        fun obtain(): ExternalCfg =
            instance ?: synchronized(this) {
                instance ?: ExternalCfg().also { instance = it }
            }

        /** 日志 TAG */
        fun getTagName(): String = TAG
    }


    fun scheduleBackup(context: Context) {
        if (!AppPreferences.canBackupDB_NEW) return
        if (!PermissionHelper.hasStoragePermission(context)) return
        val x = OneTimeWorkRequest.Builder(BackupDBWorker::class.java).build()
        // With the unique name and KEEP, a request made while a BackupDBWorker job is still
        // pending or running is dropped rather than queued twice.
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork("BackupDBWorker", ExistingWorkPolicy.KEEP, x)
    }

    //判断是否需要恢复
     fun hasCachedFiles(): Boolean = run {
        // listFiles returns null for a missing directory, which counts as empty, so this is true
        // only when old files exist and restoreDB has not yet been set.
        val listFiles = File(PictureConstant.DB_V1_PATH).listFiles() ?: emptyArray()
        listFiles.isNotEmpty()&&!AppPreferences.restoreDB
    }

    //判断是否需要恢复
     fun hasBackupFiles(): Boolean = run {
        val listFiles =  File(PictureConstant.BACK_UP_DB_PATH).listFiles() ?: emptyArray()
        listFiles.isNotEmpty()&&!AppPreferences.restoreDB_NEW
    }




    /**
     * 标记图片修复状态为 true。
     * 前置条件：localFile 不为 null
     * 修改 localFile 对象并重新写入到文件中
     */
        fun markRepairPic() {
            // 使用局部变量 val 引用 localFile，避免操作可空类型
            val currentFile: LocalFile = this.localFile ?: return

            // The cached object itself is changed, so later getLocalFile calls see the flag even
            // if the write below fails.
            currentFile.repairPic = true

            // 将更新后的对象写入文件
            writeLocalFile(currentFile)
        }

    fun clearDatabaseDir(context: Context) {
        try {
            // 手动清理缓存
            AppPreferences.restoreDB = false
            // The flag is cleared before the delete, so it stays false even when deletion throws
            // and the exception is swallowed.
            File(PictureConstant.DB_V1_PATH).let { dir ->
                FileUtil.deleteRecursively(dir)
            }
        } catch (e: Exception) {
            e.message
        }
    }


    fun getLocalFile(): LocalFile?{
        return localFile
    }
      fun getAppFlag(context: Context, success: ((LocalFile?) -> Unit)? = null) {
        // A cached record is handed back at once with no reload; otherwise the callback runs after
        // loading and may get null if permission is missing or the file could not be created.
        localFile?.let { success?.invoke(it); return }
        CoroutineLauncher.launch { loadLocalFile(context) }
            .onError { }
            .onComplete {
                localFile.toString()
                success?.invoke(localFile)
            }
    }

    private suspend fun loadLocalFile(context: Context) {
        if (!PermissionHelper.hasStoragePermission(context)) {
            return
        }
        val cfgFile = buildCfgFile()
        // A missing file is created empty and handled like an empty file; if creation fails the
        // method returns and localFile stays null.
        val content = if (cfgFile.exists()) {
            FileUtilObject.readFileToString(cfgFile)
        } else {
            // 如果文件不存在，在 IO 线程创建
            if (!withContext(Dispatchers.IO) { cfgFile.createNewFile() }) return
            ""
        }
        var current = LocalFile()
        // The content is Base64-decoded and then parsed as JSON, the reverse of writeLocalFile;
        // any failure falls back to a fresh LocalFile.
        if (content.isNotEmpty()) {
            val localFiles = try {
                Gson().fromJson(
                    Base64.decode(content, Base64.NO_WRAP).decodeToString(),
                    LocalFile::class.java
                )
            } catch (e: Exception) {
                null
            }
            if (localFiles != null) current = localFiles
        }
        // 补全缺失的字段，有改动时写回文件
        var changed = false
        // -1, an empty string and -99 mark unset fields; each is filled once and the file is
        // rewritten only when something changed, so later loads keep the first values.
        if (current.firstAppCode == -1) {
            current.firstAppCode = 22250
            changed = true
        }
        if (current.firstTime.isEmpty()) {
            current.firstTime = TimeHelper.currentTimeString()
            changed = true
        }
        if (current.spInstallTime.isEmpty()) {
            current.spInstallTime = TimeUtil.formatDateTime(SpValues.installTime())
            changed = true
        }
        if (current.tz == -99) {
            current.tz = TimeHelper.timeZoneOffset()
            changed = true
        }
        if (changed) {
            writeLocalFile(current)
        }
        // Assigned last, so getAppFlag's completion callback sees the record with its filled
        // fields.
        localFile = current

    }

    /**
     * 获取本地 .cfg 配置文件对象。
     * @return File 文件对象
     */
    fun buildCfgFile(): File {
        val path = PictureConstant.HIDDEN_ROOT_PATH + File.separator
        // The config file is named .cfg and sits in the directory that FileUtil.ensureDirectory
        // returns for HIDDEN_ROOT_PATH.
        return File(FileUtil.ensureDirectory(File(path)).path + File.separator + ".cfg")
    }


    fun restoreDB(context: Context, callBack: () -> Unit) {
        // restoreDB is set only after the copy finishes, so a run that ends early or fails can
        // be retried.
        if (AppPreferences.restoreDB) return
        // On failure the end event is still posted and callBack still runs, so a caller waiting on
        // either one is released.
        CoroutineLauncher.launch { restoreDbData(context, callBack) }
            .onError { e ->
                e.message
                getTagName()
                e.message
                if (ConfigMMKV.isShowOldFileRecovery.not()) EventBus.getDefault().post(BusEvent(2, 0, 0))
                callBack()
            }
            .onComplete {
                AppPreferences.canBackupDB = true
                getTagName()
            }
    }

    private suspend fun restoreDbData(context: Context, callBack: () -> Unit) {
        val nowT = System.currentTimeMillis()
        getTagName()
        // BusEvent(2, -1, 0) is posted before copying and BusEvent(2, 0, 0) after it, and only
        // when isShowOldFileRecovery is off.
        if (ConfigMMKV.isShowOldFileRecovery.not()) {
            withContext(Dispatchers.Main) {
                EventPairSender.postEventPair("type", "old_data", EventHelp, "tips_reinstall_show")
            }
            EventBus.getDefault().post(BusEvent(2, -1, 0))
        }
        val list = java.util.ArrayList<String>()
        val files = File(PictureConstant.DB_V1_PATH).listFiles()
         files?.forEach {
             list.add(it.path)
         }
        // With no source files the method returns before the end event, the flags and callBack, so
        // callers cannot count on callBack in this case.
        if (list.isEmpty()) {
            getTagName()
            return
        }
        // bytes adds up the source sizes; for example, files of 4096 and 1024 bytes give 5120.
        var bytes=0L
          for (path in list) {
              val it=File(path)
              bytes+=it.length()
              // Each file keeps its name and goes into the parent directory of the DB_NAME
              // database; if parentFile is null, !! throws and the launcher's error handler takes
              // over.
              val dstFolder= context.getDatabasePath(AppDatabaseProvider.DB_NAME).parentFile!!.path + File.separator + it.name
              it.copyTo(File(dstFolder), overwrite = true)
          }
        // The flags are set only after every copy has succeeded, so a run that fails partway
        // leaves them unset and can be run again.
        AppPreferences.restoreDB = true
        AppPreferences.canBackupDB = true
        // The reload comes after the copy so that the copied files are opened; downloads that are
        // still active are then started again with check = false.
        AppDatabaseProvider.reload(context)
        DownloaderRepository.findActive()?.forEach {
            DownloaderRepository.redownload(it, check = false) { }
        }
        // Time taken in milliseconds, sent as rec_time with the upload below.
        val endT=System.currentTimeMillis()-nowT
        getTagName()
        PictureConstant.formatFileSize(bytes)

        EventHelp.upload(context, "rec_reinstall", mapOf(
            "type" to "recover_db",
            "rec_time" to endT
        ))
        if (ConfigMMKV.isShowOldFileRecovery.not()) EventBus.getDefault().post(BusEvent(2, 0, 0))
        callBack()
    }




    fun restoreDB_NEW(context: Context, callBack: () -> Unit) {
        // Same steps as restoreDB, but for BACK_UP_DB_PATH, with restoreDB_NEW and canBackupDB_NEW
        // as its flags and BusEvent type 4.
        if (AppPreferences.restoreDB_NEW) return
        CoroutineLauncher.launch { restoreDbNewData(context, callBack) }
            .onError { e ->
                getTagName()
                e.message
                if (ConfigMMKV.isShowOldFileRecovery.not()) EventBus.getDefault().post(BusEvent(4, 0, 0))
                callBack()
                }
            .onComplete {
                AppPreferences.canBackupDB_NEW = true
                getTagName()
            }
    }

    private suspend fun restoreDbNewData(context: Context, callBack: () -> Unit) {

        val nowT = System.currentTimeMillis()
        getTagName()
        if (ConfigMMKV.isShowOldFileRecovery.not()) {
            withContext(Dispatchers.Main) {
                EventPairSender.postEventPair("type", "new_data", EventHelp, "tips_reinstall_show")
            }
            EventBus.getDefault().post(BusEvent(4, -1, 0))
        }

        val list = java.util.ArrayList<String>()
        val files = File(PictureConstant.BACK_UP_DB_PATH).listFiles()
        files?.forEach { file ->
            list.add(file.path)
        }
        if (list.isEmpty()) {
            getTagName()
            return
        }
        var bytes=0L
        for (path in list) {
            val it = File(path)
            bytes+=it.length()
            val dstFolder= context.getDatabasePath(AppDatabaseProvider.DB_NAME).parentFile!!.path + File.separator + it.name
            // Existing files with the same name in the database directory are replaced because
            // overwrite is true.
            it.copyTo(File(dstFolder), overwrite = true)
        }
        AppPreferences.restoreDB_NEW = true
        AppPreferences.canBackupDB_NEW = true
        AppDatabaseProvider.reload(context)
        // Runs after the reload so the delete uses the restored database, dropping records that
        // deleteItemsIncomplete treats as incomplete.
        getAppDb().localFilesInfoDao.deleteItemsIncomplete()
        val endT=System.currentTimeMillis()-nowT
        getTagName()
        PictureConstant.formatFileSize(bytes)
        EventHelp.upload(context, "rec_reinstall", mapOf(
            "type" to "recover_db",
            "rec_time" to endT
        ))
        if( ConfigMMKV.isShowOldFileRecovery.not() )  EventBus.getDefault().post(BusEvent(4, 0, 0))
        callBack()
    }




    /**
     * 将 LocalFile 对象写入本地 .cfg 文件。
     * 内部会处理 Base64 编码和文件写入。
     *
     * @param localFile 要写入的 LocalFile 对象。
     */
    @Synchronized // 确保写入操作的原子性
    fun writeLocalFile(localFile: LocalFile) {
        // @Synchronized on the instance makes writes from loadLocalFile and markRepairPic run one
        // after another; exceptions are swallowed, so a failed write leaves the file as it was
        // while the cached object has changed.
        try {
            val file = buildCfgFile()
            val gson = Gson()
            val jsonString = gson.toJson(localFile)
            // NO_WRAP produces one line with no breaks, which matches the NO_WRAP decode in
            // loadLocalFile.
            val base64 = Base64.encodeToString(jsonString.toByteArray(), Base64.NO_WRAP)
            FileUtilObject.writeStringToFile(base64, file)
            file.path
        } catch (e: Exception) {

        }
    }

}
