/*
 * Caches a sniffed image off the main thread and flags whether a local file already exists for its
 * URL. On the main thread it then adds the image to loadedImages and the adapter, and refreshes
 * the spinner, the selection state and the tips.
 */
package com.fentador.cylaro.dialog.browser

import android.view.View
import app.context.setVisible
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.cache.CacheCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageAndVideoDownDialog.CacheImageRetrySuspend(
    image: WebsiteImageInfo,
    index: Int
) {
    // Returns before any caching when an equal image is already loaded.
    if (loadedImages.any { it.imageSame(image) }) return
    ensureImageName(image)
    val result: WebsiteImageInfo = CacheCleaner.cache(image)
    val downs = appDb.localFilesInfoDao.selectByUrl(result.image_url)
    result.haveYouDownloadedIt = !downs.isNullOrEmpty()
    withContext(Dispatchers.Main) {
        // Small images are dropped after caching; for example, 120x100 is skipped because 100 is
        // not above the limit.
        if (result.width <= 100 || result.height <= 100)
            return@withContext
        if (loadedImages.none { it.image_url == result.image_url }) {
            loadedImages.add(result)
        }
        // Nothing to add when the adapter has no list or already shows this image
        if (imageListAdapter.items?.any { it.image_url == result.image_url } != false) return@withContext
        imageListAdapter.addItem(result)

        if (loadingAnimation.visibility != View.VISIBLE) {
            loadingAnimation.setVisible()
        }
        // The spinner is shown first, then hidden again only if index is the last pending image.
        HideSpinnerIfLastSuspend(index)
        selectAllText.postDelayed({ updateSelectState() }, 500)
        listener?.onStateChanged(false)
        refreshSniffTips()
    }
}
