/*
 * Imports image entries from a binder in the intent's P2 bundle into the shared copyList. Unless
 * P1 is true, the whole list is split to top up the current folder and fill new 1000-slot folders,
 * then each item is inserted into the database and a CopyListEvent is posted.
 */
package com.fentador.cylaro.service

import android.content.Intent
import com.fentador.cylaro.tool.picture.BigBinder as LocalFilesBinder
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import events.CopyListEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

class ImportCopyTask(
    private val intent: Intent,
    private val copyList: MutableList<LocalFilesInfo>,
    private val service: DownloadService
) {
    fun invoke() {
        val issue = intent.getBooleanExtra("P1", false)
        val bundle = intent.getBundleExtra("P2")
        // No bundle, or a binder of another type, means nothing is added.
        if(bundle == null) return
        (bundle.getBinder("data") as? LocalFilesBinder)
            ?.data
            ?.filter {
                it.fileType == ImportType.IMAGE
            }?.also { files ->
                copyList.addAll(files)
                if (!issue && copyList.isNotEmpty()){
                    // Folder numbering is based on the parent dir of the list's first entry.
                    val folderNo = PictureHandleTool.getFolderNo(copyList[0].currentParentDir)
                    // Free slots left in the current folder, each folder holds 1000 files
                    var current1stLength = if (folderNo.first == 0) 1000 else (folderNo.first / 1000 + 1) * 1000 - folderNo.first

                    val list = ArrayList<List<LocalFilesInfo>>()
                    // The first part fills the current folder, the rest goes into the following folders
                    val (part1st, split) = service.splitList(
                        copyList,
                        current1stLength
                    )
                    var bg = 0
                    // Items filling the current folder take consecutive numbers from
                    // folderNo.first and share its directory.
                    part1st.forEachIndexed { _, info ->
                        if(bg < 5)
                            FileUtil.ensureDirectory(File(folderNo.second.toString()))
                        info.folderNo = folderNo.first + bg
                        info.currentDir = folderNo.second
                        bg += 1
                    }
                    list+=part1st
                    // Index of the current folder, e.g. 2350 gives 2; new folders start one above
                    // it.
                    var nextParentNo = folderNo.first / 1000
                    if(split.isNotEmpty()) {
                        val split1000 = split.chunked(1000)
                        split1000.size
                        // Chunk k goes to folder nextParentNo+k+1, numbered from its base: with
                        // 2350, chunk 0 pos 0 gets 3000 in parent/3 and chunk 1 pos 5 gets 4005 in
                        // parent/4.
                        split1000.forEachIndexed { index, one1024 ->
                            one1024.forEachIndexed { pos, info ->
                                info.folderNo = (nextParentNo + index + 1)*1000 + pos
                                info.currentDir = "${info.currentParentDir}${File.separator}${info.folderNo/1000}"
                                if(pos < 5)
                                    FileUtil.ensureDirectory(File(info.currentDir.toString()))
                            }
                            one1024.size
                            list+=one1024
                        }
                    }
                    list.forEach {
                        // Each item gets its own id of current millis plus 8 random alphanumerics
                        // before being inserted.
                        it.forEach { child ->
                            child.linkageTaskId = "${System.currentTimeMillis()}" +
                                    "_${AppHelp.randomAlphanumeric(8)}"
                            appDb.localFilesInfoDao.insertDownloaderInfo(child, true)
                        }
                    }
                    EventBus.getDefault().post(CopyListEvent(copyList))
                }
            }
    }
}
