package com.fentador.cylaro.dialog.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开始下载的主入口协程：
 * 1) 置空按钮文案并禁用
 * 2) 执行 goDown 并返回其结果
 */
internal suspend fun ImageAndVideoDownDialog.checkDownloadSuspend(): Boolean {
    // UI 变更需在主线程执行
    withContext(Dispatchers.Main) {
        clearInputSuspend()
    }
    // goDown runs in the caller's context, only after the button is disabled.
    return goDown()
}
