/*
 * Does the same fill-or-drop step for the type 2 group alone, on the main thread, then refreshes
 * the whole adapter.
 */
package com.fentador.cylaro.cleaner.ui

import app.junk.JunkInfo
import app.junk.JunkTypeInfo
import com.drake.net.utils.withMain

suspend fun CleanJunkActivity.sysCacheDispatch(sysCacheList: MutableList<JunkInfo>) {
    withMain {
        if (sysCacheList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 2 }?.apply {
                isExpanded = false
                // Only the first entry's children become the group's children.
                subItems = sysCacheList[0].children
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 2 }?.let { adapter.mutable.remove(it) }
        }

        adapter.notifyDataSetChanged()
    }
}
