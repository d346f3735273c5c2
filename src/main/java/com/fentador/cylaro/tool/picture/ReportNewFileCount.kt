/*
 * Sends a tips_reinstall_show event of type new_files, with the count given as a string.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.tool.event.EventHelp

/**
 * 上报新文件数量
 */
fun reportNewFileCount(totalCount: Int) {
    EventHelp.uploadWithAppContext(
        "tips_reinstall_show", mapOf(
            Pair("type", "new_files"),
            Pair("file_sum", "${totalCount}")
        )
    )
}
