/*
 * Caches one sniffed image and, on the main thread, adds it to the dialog's lists and adapter,
 * then updates the progress animation, check state and listener.
 */
package com.fentador.cylaro.dialog.browser

import android.view.View
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.cache.CacheCleaner
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* 缓存图片，然后在主线程把它加入列表 */
suspend fun imageCacheCoroutine(
    dialog: ImageDownDialog,
    image: WebsiteImageInfo,
    realIndex: Int
) {
    // Duplicates are skipped here, before any caching or database work is done.
    if (dialog.sniffedImages.any { it.imageSame(image) }) return
    dialog.ensureImageNameFor(image)
    val newImage = CacheCleaner.cacheImage(image)
    val selectList = appDb.localFilesInfoDao
        .selectByUrl(newImage.image_url)
    // Marked as downloaded when the local-files table holds any row with the same URL.
    newImage.haveYouDownloadedIt = selectList.isNullOrEmpty().not()
    withContext(Dispatchers.Main) {
        // Images of 100 px or less in either dimension are dropped without reaching sniffedImages.
        if (newImage.width <= 100 || newImage.height <= 100) {
            return@withContext
        }
        if (dialog.sniffedImages.none { it.image_url == newImage.image_url }) {
            dialog.sniffedImages.add(newImage)
        }
        // When the adapter has no items yet, the image stays recorded in sniffedImages but is not
        // shown.
        val currentData = dialog.imageListAdapter.currentItems ?: return@withContext
        if (currentData.any { it.image_url == newImage.image_url }) {
            return@withContext
        }
        dialog.imageListAdapter.addItem(newImage)
        dialog.displayImages.add(newImage)
        if (dialog.lottieView.visibility != View.VISIBLE) {
            setVisible(dialog.lottieView)
        }
        // realIndex counts from zero: with 5 queued images, index 4 gives 5 == 5.
        if (realIndex + 1 == dialog.queuedImages.size) {
            // 已经是最后，不用显示动画。
            setGone(dialog.lottieView)
        }
        // updateCheckState runs 500 ms later through countView's message queue.
        dialog.countView.postDelayed({
            dialog.updateCheckState()
        }, 500)
        dialog.listener?.onSelectionChanged(false)
        dialog.dismissTipsAndShow()
    }
}
