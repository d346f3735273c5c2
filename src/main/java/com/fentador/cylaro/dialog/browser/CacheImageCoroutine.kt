/*
 * Skips images that already match an entry in sniffedImages, then caches the image and flags
 * whether the database already has its URL. It then shows the image on the main thread.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.cache.CacheCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageDownDialog.cacheImageCoroutine(image: WebsiteImageInfo, index: Int) {
    if (sniffedImages.any { it.imageSame(image) }) return
    ensureImageNameFor(image)
    // 缓存图片
    val cachedImage = CacheCleaner.cache(image)
    // 检查数据库
    val existingItems = appDb.localFilesInfoDao.selectByUrl(cachedImage.image_url)
    // A null query result counts as not downloaded.
    cachedImage.haveYouDownloadedIt = existingItems?.isNotEmpty() == true
    // 切换回主线程更新 UI
    withContext(Dispatchers.Main) {
        showImageCoroutine(cachedImage,index)
    }
}
