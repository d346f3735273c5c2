package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * 下载单个图片的协程函数。
 *
 * @param image 要下载的图片信息对象。
 * @param appDownloadPath 应用下载的根路径。
 * @param finalDir 最终保存下载图片的目标路径。
 * @param resultList 用于收集下载图片信息的列表。
 * @return 下载成功则返回本地文件信息对象，否则返回null。
 */
suspend fun ImageDownDialog.downloadImageCoroutine(image: WebsiteImageInfo, appDownloadPath: String, finalDir: String, resultList: MutableList<LocalFilesInfo>): LocalFilesInfo? {
    // 若未选择文件夹，则使用图片的缓存地址
    if (selectedFolder.isNullOrEmpty()) {
        // Only the first call with an empty folder sets this; later calls keep it.
        selectedFolder = image.cache_url
    }
    // 标记图片已下载，并创建本地文件对象
    image.haveYouDownloadedIt = true
    // haveYouDownloadedIt is already true here, even if this returns null.
    val localFilesInfo = createLocalFile(image, appDownloadPath, finalDir)
    // 若本地文件创建成功，则更新状态并加入列表
    if (localFilesInfo != null) {
        image.select = false
        resultList.add(localFilesInfo)
    }
    // 返回本地文件信息对象
    return localFilesInfo
}
