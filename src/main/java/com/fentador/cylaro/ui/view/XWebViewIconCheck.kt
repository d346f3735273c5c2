package com.fentador.cylaro.ui.view

import android.graphics.Bitmap
import android.webkit.WebHistoryItem
import app.storage.BookmarkRepository
import app.storage.HistoryRepository
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import org.greenrobot.eventbus.EventBus
import events.HistoryMarkEvent

/**
 * 确认当前页面是否已经添加到书签或历史记录。
 */
internal fun XWebView.checkHistoryAndBookmarks(
    item: WebHistoryItem,
    icon: Bitmap?
) {
    val bh = BrowserHelp.instance
    val p = bh.saveBitmapToFile(item.url, icon)
    // Skips the history and bookmark check unless the second value returned by saveBitmapToFile
    // (a new icon file) is true.
    if (p.second) {
        var findHis = false
        // Only the first six history entries and the first six bookmarks are scanned; a match in
        // either list sets the same flag.
        HistoryRepository.page(0, 6)?.forEach { hy ->
            if (hy?.historyUrl == item.url) findHis =
                true
        }
        BookmarkRepository.page(0, 6).forEach { mk ->
            if (mk.bookmarkUrl == item.url) findHis =
                true
        }
        if (findHis) {
            EventBus.getDefault().post(HistoryMarkEvent(true))
        }
    }
}
