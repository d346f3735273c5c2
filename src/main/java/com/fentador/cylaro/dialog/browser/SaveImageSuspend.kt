/*
 * Builds the local file record for one image. When that succeeds it deselects the image, appends
 * the record to the caller's result list and also returns it. With no cover URL it first calls
 * ensureImageNameOf with the image's cache URL.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * 保存单张图片，成功时取消选中并加入结果列表
 */
internal suspend fun ImageAndVideoDownDialog.saveImageSuspend(
    image: WebsiteImageInfo,
    downloadImagePath: String?,
    finalImageDir: String,
    resultImageList: MutableList<LocalFilesInfo>
) : LocalFilesInfo? {
    if (coverUrl.isNullOrEmpty() ){
        ensureImageNameOf(image.cache_url)
    }
    val localFilesInfo = createLocalFileInfo(image, downloadImagePath, finalImageDir)
    if (localFilesInfo != null) {
        image.select = false
        resultImageList.add(localFilesInfo)
    }
    return localFilesInfo
}
