/*
 * Lists and pages the files of one folder for a file-list screen, rotates preview views, and
 * routes bottom-bar actions to helper classes. loadLocalFileList runs queryPictures in the
 * background, cancelling any earlier load, and stores the result in fileList and loadedList. Each
 * loadLocalFilesPage call then posts the next 100-item page to pageLiveData. loadHiddenFiles takes
 * a separate path: it scans the folder on disk (and its secondary-storage twin), looks up mask
 * records per file, and hands PictureInfo objects straight to the view.
 */
package com.fentador.cylaro.mvp.persenter

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import contract.FileListContract
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.isFileExists
import com.fentador.cylaro.tool.explore.Icons
import T9.PictureConstant
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.ui.activity.FileCategory
import java.io.File

open class TakePicturePresenter : BasePresenter<FileListContract.FileListView>(), FileListContract.Presenter {
    /**
     * Index of the next page to post; reset to 0 on each completed load and advanced only after a
     * page is posted.
     */
    var pageIndex = 0
    var fileList: MutableList<LocalFilesInfo> = arrayListOf()
    var filterType: FileCategory = FileCategory.all
    /**
     * Each emission carries the total file count, the page index just posted, and that page's
     * items.
     */
    val pageLiveData = MutableLiveData<Triple<Int, Int, List<LocalFilesInfo>>>()
    var task: CoroutineLauncher<MutableList<LocalFilesInfo>?>? = null
    val loadedList: MutableList<LocalFilesInfo> = mutableListOf()

    override fun handleBottomAction(
        layoutBottom: View,
        actionType: String,
        ui: BaseUi,
        selectPictureInoList: MutableList<LocalFilesInfo>
    ) {
        // Index 5 of ACTION_TYPES goes to VaultRecycleActions; every other action type uses
        // LayoutBottomPresenter with the extra argument 1.
        if (actionType == PictureConstant.ACTION_TYPES[5]) {
            VaultRecycleActions.bindBottomActions(context, actionType, ui, layoutBottom, selectPictureInoList)
            return
        }
        LayoutBottomPresenter.bindBottomActions(context, actionType, ui, layoutBottom, selectPictureInoList, 1)
    }

    fun loadLocalFileList(intent: Intent, actionType: String, sortFileInfo: SortPopup.SortFileInfo?) {
        // Cancelling the previous task keeps a slower earlier query from overwriting the results
        // of a newer one.
        task?.run {
            cancel()
        }
        // The query builds its own list on the background thread; paging state and loadedList are
        // replaced together when the result arrives, so earlier loads do not stack up.
        task = CoroutineLauncher.launch<MutableList<LocalFilesInfo>?> {
            queryPictures(intent, actionType, sortFileInfo)
        }.onSuccess {
            pageIndex = 0
            fileList = it ?: ArrayList()
            loadedList.clear()
            loadedList.addAll(fileList)
            loadLocalFilesPage()
        }
    }

    fun queryPictures(intent: Intent, actionType: String, sortInfo: SortPopup.SortFileInfo?): MutableList<LocalFilesInfo>? {
        val mutableListOf = mutableListOf<LocalFilesInfo>()
        // The extra is treated as a folder path; if it is absent or does not exist, the method
        // falls through and returns an empty list.
        val path = intent.getStringExtra("operationImageHideCode")
        if (path != null && isFileExists(path)) {
            if (actionType == PictureConstant.ACTION_TYPES[5]) {
                mutableListOf.addAll(getAppDb().localFilesInfoDao.getRecycleBinItems())
            } else {
                // Only ACTION_TYPES[0] and [1] map to IMAGE and VIDEO; any other action type lists
                // non-media files, narrowed by filterType.
                val type = when {
                    actionType == PictureConstant.ACTION_TYPES[0] -> ImportType.IMAGE
                    actionType == PictureConstant.ACTION_TYPES[1] -> ImportType.VIDEO
                    else -> ImportType.OTHER
                }
                mutableListOf.addAll(
                    when {
                        type == ImportType.IMAGE -> //图片
                            getAppDb().localFilesInfoDao.queryFolder(path, type, sortInfo?.sortType ?: 0)
                        type == ImportType.VIDEO -> //视频
                            getAppDb().localFilesInfoDao.queryFolder(path, type, sortInfo?.sortType ?: 0)
                        else -> when (filterType) {
                            // For the all filter, AUDIO, DOCUMENT and OTHER are queried together
                            // in one call.
                            FileCategory.all -> getAppDb().localFilesInfoDao.queryFolderByTypes(path, listOf(ImportType.AUDIO, ImportType.DOCUMENT, ImportType.OTHER), sortInfo?.sortType ?: 0)
                            FileCategory.audios -> //语音
                                getAppDb().localFilesInfoDao.queryFolder(path, ImportType.AUDIO, sortInfo?.sortType ?: 0)
                            FileCategory.docs -> //文档
                                getAppDb().localFilesInfoDao.queryFolder(path, ImportType.DOCUMENT, sortInfo?.sortType ?: 0)
                            FileCategory.others -> //其他
                                getAppDb().localFilesInfoDao.queryFolder(path, ImportType.OTHER, sortInfo?.sortType ?: 0)
                        }
                    }
                )
            }
            if (actionType != PictureConstant.ACTION_TYPES[5]) {
                // A null sortInfo reaches the else branch and sorts by fileName. The DAO instead
                // receives 0 for a null sort type, so this in-memory sort decides the final order.
                val list = when (sortInfo?.sortType) {
                    0 -> {
                        //气泡上传时间（从远到近）
                        mutableListOf.sortedBy { file -> file?.updateTime }
                    }

                    1 -> {
                        //气泡上传时间（从近到远）
                        mutableListOf.sortedByDescending { file -> file?.updateTime }
                    }

                    2 -> {
                        //气泡大小（从小到大）
                        mutableListOf.sortedBy { file -> file?.size }
                    }

                    3 -> {
                        //气泡大小（从大到小）
                        mutableListOf.sortedByDescending { file -> file?.size }
                    }

                    else -> {
                        //（A到Z）
                        mutableListOf.sortedBy { file -> file?.fileName }
                    }
                }
                // loadLocalFileList copies the returned list into loadedList, and paging reads
                // from loadedList.
                return list.toMutableList()
            }
            // Recycle-bin items are returned in the order the DAO produced, without re-sorting.
            return mutableListOf
        }
        return mutableListOf
    }

    // Posts the next page of 100 loaded files
    fun loadLocalFilesPage() {
        // fileList and loadedList hold the same items after a load, so checking one and paging the
        // other agree.
        if (fileList.isNotEmpty()) {
            // With 250 files, partition gives pages of 100, 100 and 50, so three calls post pages
            // 0, 1 and 2.
            val pages = partition(loadedList, 100)
            // Once every page has been posted, further calls post nothing.
            if (pages.size > pageIndex) {
                val list = mutableListOf<LocalFilesInfo>()
                // partition returns subList views backed by loadedList. Copying into a new list
                // means a later loadedList.clear() cannot disturb a page an observer still holds.
                pages[pageIndex].forEach {
                    list.add(it)
                }
                pageLiveData.postValue(Triple(fileList.size, pageIndex, list))
                pageIndex++
            }
        } else {
            // An empty result still posts a Triple with count 0 and an empty list, so observers
            // get an update for empty folders.
            pageLiveData.postValue(Triple(fileList.size, pageIndex, mutableListOf<LocalFilesInfo>()))
        }
    }

    /**
     * Returns an empty list for null or empty input or a non-positive pageSize. A list no longer
     * than pageSize is returned as a single page, which is the source list itself.
     */
    fun partition(sourceList: MutableList<LocalFilesInfo>?, pageSize: Int): MutableList<List<LocalFilesInfo>> {
        val result = mutableListOf<List<LocalFilesInfo>>()
        if (sourceList.isNullOrEmpty() || pageSize <= 0) {
            return result
        }
        if (sourceList.size <= pageSize) {
            result.add(sourceList)
        } else {
            val pageCount = when {
                // For example, 200 items at size 100 give 2 pages, and 201 give 3.
                sourceList.size % pageSize == 0 -> sourceList.size / pageSize
                else -> sourceList.size / pageSize + 1
            }
            for (pageNum in 0 until pageCount) {
                val pageList = when {
                    // Every page but the last spans exactly pageSize items; the last runs to the
                    // end of the list.
                    pageNum < pageCount - 1 -> sourceList.subList(pageNum * pageSize, (pageNum + 1) * pageSize)
                    else -> sourceList.subList(pageNum * pageSize, sourceList.size)
                }
                result.add(pageList)
            }
        }
        return result
    }


    override fun rotatePicture(
        targetView: View, index: Int,
        pictureList: MutableList<LocalFilesInfo>
    ) {
        // Rotation adds 90 degrees per call and is not wrapped, so it goes 0, 90, 180, 270, 360
        // and so on; the same value is stored on the item.
        val rotationValue = targetView.rotation + 90
        // The pivot is set to the view's centre so it turns in place rather than around its
        // top-left corner.
        targetView.pivotX = (targetView.width / 2).toFloat()
        targetView.pivotY = (targetView.height / 2).toFloat()
        targetView.rotation = rotationValue
        pictureList[index].rotate = rotationValue
    }

    /**
     * No background launcher is used here; the file scan and one DAO query per file run on the
     * calling thread.
     */
    override fun loadHiddenFiles(intent: Intent, refresh: Boolean) {
        run {
            intent.getStringExtra("operationImageHideCode")?.let {
                val file = File(it)
                (if (file.exists()) {
                    file.listFiles()?.toMutableList()?.run {
                        // Also include the matching directory on secondary storage
                        if (PictureConstant.getSdCardPath().isNotEmpty()) {
                            // context ?: return is a non-local return from loadHiddenFiles,
                            // because run and let are inline. With a null context the view is
                            // never notified.
                            PictureConstant.toSdCardPath(context ?: return, it).run {
                                File(this)
                            }.listFiles()?.let { sdFiles ->
                                addAll(sdFiles)
                            }
                        }
                        this
                    }?.map { f ->
                        PictureHandleTool.hiddernFileInfoDao.queryBuilder().where(FileMaskInfoDao.Properties.CurrentPath.eq(f.absolutePath)).list()
                    }?.filter { fileMaskInfos ->
                        fileMaskInfos.isNotEmpty()
                    }?.flatten()?.distinctBy { maskInfo ->
                        maskInfo.currentPath
                    }?.sortedByDescending { fileMaskInfo ->
                        fileMaskInfo.updateTime
                    }?.map { f ->
                        PictureInfo().apply {
                            mimeType = f.mimeType
                            width = f.width
                            height = f.height
                            duration = f.duration
                            cropPath = f.cropPath
                            size = f.size
                            path = f.currentPath
                            time = f.updateTime
                            // The displayed name is the stored fileName with its suffix appended.
                            fileName = f.fileName + f.suffix
                            rotate = f.rotate
                            iconRes = Icons.getLoadIconByType(f.iconRes)
                            originalPath = f.originalPath
                        }
                    }?.toMutableList()
                } else {
                    // A folder that does not exist yields an empty list. If listFiles returns
                    // null, the chain yields null, and that null is what reaches onPicturesLoaded.
                    mutableListOf<PictureInfo>()
                }).let { pictures ->
                    view?.onPicturesLoaded(pictures, refresh)
                }
            }
        }
    }
}
