/*
 * Deletes or relocates hidden files on an IntentService worker thread and reports the count
 * through CallbackList. The launcher puts the file list in the shared SelectionCache rather than
 * in the intent, so the service acts on whatever that cache holds when the intent is handled.
 * Selected files outside the trash are moved into a Default folder under the path for
 * ACTION_TYPES[5]. All other files are removed from disk and from the table, and only those
 * removals are counted.
 */
package com.fentador.cylaro.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.hider.SelectionCache
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.explore.DocTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import T9.PictureConstant
import java.io.File

class FileHandleService(name: String) : IntentService(name) {

    /**
     * Overwritten by every handled intent; the branch below reads its own local copy instead.
     */
    var actionType: String = ""

    /**
     * Android instantiates services through a no-argument constructor, which passes an empty
     * worker name.
     */
    constructor() : this("")

    public override fun onHandleIntent(intent: Intent?) {
        actionType = intent?.getStringExtra("action_type")?:""
        val tagAction = intent?.getStringExtra(EXTRA_TAG_ACTION)
        when (tagAction) {
            ACTION_DELETE_FILE_TAG -> {
                val isInTrash = intent?.getBooleanExtra(EXTRA_IS_IN_TRASH, false)?:false
                val isSelect = intent?.getBooleanExtra(EXTRA_IS_SELECT, false)?:false
                val actionType = intent?.getStringExtra("action_type")
                // The file list comes from SelectionCache, not from the intent. action_type must
                // be present for !! to pass, and enqueueDelete always sets it.
                deleteFiles(SelectionCache.files, isInTrash, isSelect, actionType!!)
            }
        }
    }

    fun deleteFiles(
        fileMaskInfoList: List<FileMaskInfo>,
        isInTrash: Boolean,
        isSelect: Boolean,
        actionType: String){
        var deletedCount = 0

        PictureConstant.getActionPath(actionType)
        val separator = File.separator

        // Example: three files with isSelect true and isInTrash false are all moved, and the
        // reported count is 0. With isSelect false, all three are deleted and 3 is reported.
        fileMaskInfoList.forEach { file ->
            if (!isInTrash && isSelect) {
                // 移动到 Default 目录
                val newFile = if (PictureConstant.isInternalPath(File(file.currentPath))) {
                    // Files on internal paths are moved with DocTool into the SD-card form of the
                    // Default folder, and the source is then deleted explicitly.
                    val newDbDir = PictureConstant.toSdCardPath(this,
                        PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[5]) + separator + "Default")
                    val movedFile = File(newDbDir, File(file.currentPath).name)
                    DocTool.renameTo1(this, File(file.currentPath), movedFile)
                    DocTool.delete(this, File(file.currentPath))
                    movedFile
                } else {
                    val newLocalDir = PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[5]) + separator + "Default"
                    FileUtil.renameFile(file.currentPath, newLocalDir, File(file.currentPath).name, "")
                }
                // deletePath keeps the old location, and currentDir receives only the folder name,
                // such as Default, not its full path.
                file.deletePath = file.currentPath
                file.currentPath = newFile.absolutePath
                file.currentDir = newFile.parentFile?.name
                file.updateTime = System.currentTimeMillis()
                PictureHandleTool.hiddernFileInfoDao.update(file)
                return@forEach
            }

            // 永久删除
            if (PictureConstant.isInternalPath(File(file.currentPath))) {
                DocTool.delete(this, File(file.currentPath))
                PictureHandleTool.hiddernFileInfoDao.deleteByKey(file.id)
            } else {
                deleteFileAndRecord(file)
            }
            deletedCount++
        }

        ThreadUtils.runOnMainThread {
            // The count is posted on the main thread, and it reaches listeners only while
            // BaseApp's isReady() is false.
            CallbackList.dispatchCompletion(ACTION_DELETE_FILE_TAG, deletedCount)
        }
    }

    /**
     * 删除文件及其数据库记录
     */
    fun deleteFileAndRecord(fileInfo: FileMaskInfo) {
        FileUtil.deleteFileIfPossible(File(fileInfo.currentPath))
        PictureHandleTool.hiddernFileInfoDao.deleteByKey(fileInfo.id)
    }

    companion object Launcher {
        const val EXTRA_TAG_ACTION = "tag_action"

        const val EXTRA_TAG_HIDE_FILE = "tag_hide_file"
        const val ACTION_DELETE_FILE_TAG = "deleteFileTag"
        const val EXTRA_IS_IN_TRASH = "isInTrash"
        const val EXTRA_IS_SELECT = "isSelect"

        fun start(
            context: Context,
            intent: Intent) {
            // isLoaded is reset before the service starts.
            PictureConstant.isLoaded = false
            context.startService(intent)
        }

        fun enqueueDelete(context: Context,
                          actionType: String,
                          isSelect: Boolean,
                          isInTrash: Boolean,
                          fileMaskInfoList: List<FileMaskInfo>,
                          reload: Boolean = false){
            val reduceFileMaskInfo = fileMaskInfoList.toMutableList()
            val intent = Intent(context, FileHandleService::class.java)
            intent.putExtra(EXTRA_TAG_ACTION, ACTION_DELETE_FILE_TAG)
            intent.putExtra(EXTRA_IS_IN_TRASH, isInTrash)
            intent.putExtra(EXTRA_IS_SELECT, isSelect)
            intent.putExtra("action_type", actionType)
            // Without reload, the cache is replaced. With reload, the files are appended unless
            // the cache is null or empty, in which case it is replaced.
            if (!reload){
                SelectionCache.replaceFiles(reduceFileMaskInfo)
            }else{
                if (SelectionCache.files.isNullOrEmpty()){
                    SelectionCache.replaceFiles(reduceFileMaskInfo)
                }else{
                    SelectionCache.files.addAll(reduceFileMaskInfo)
                }
            }
            // The bundle is empty, so it adds no extras to the intent.
            intent.putExtras(Bundle())
            start(context, intent)
        }
    }

}
