/*
 * Drops images whose width or height is 100 px or less. Images whose URL is not in sniffedImages
 * go into collectedImages, and the adapter and displayImages receive each new URL once. It then
 * refreshes the progress, check and tips UI.
 */
package com.fentador.cylaro.dialog.browser

import android.view.View
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible

suspend fun ImageDownDialog.showImageCoroutine(result: WebsiteImageInfo, index: Int) {
    // 过滤尺寸过小的图片
    if (result.width <= 100 || result.height <= 100) return
    if (!sniffedImages.any { it.image_url == result.image_url }) {
        collectedImages.add(result)
    }
    // 适配器数据为空或已包含该图片时不再处理
    if (imageListAdapter.items?.any { it.image_url == result.image_url } != false) return
    // 添加到适配器和集合
    imageListAdapter.addItem(result)
    displayImages.add(result)
    // 更新 UI
    if (lottieView.visibility != View.VISIBLE) {
        lottieView.setVisible()
    }
    // 检查是否所有图片都已处理
    if (index + 1 == queuedImages.size) {
        lottieView.setGone()
    }
    // The 500 ms delay runs updateCheckState later on the view's UI queue.
    countView.postDelayed({ updateCheckState() }, 500)
    listener?.onSelectionChanged(false)
    dismissTipsAndShow()
}
