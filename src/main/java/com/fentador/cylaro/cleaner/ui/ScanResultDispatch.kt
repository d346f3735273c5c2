/*
 * Runs when scanning ends: it switches to the main thread, raises the scanFinished flag, then
 * handles six lists in turn, each matched to the adapter group with one fixed type number, and
 * refreshes the adapter once at the end. Types 3 and 6 take their whole list as children, while
 * types 4, 5, 7 and 8 take only their first entry's children.
 */
package com.fentador.cylaro.cleaner.ui

import app.junk.JunkInfo
import app.junk.JunkTypeInfo
import com.drake.net.utils.withMain

/**
 * Fills or drops the result groups of types 3 to 8. An empty list removes its group, and a type
 * with no group is skipped.
 */
suspend fun CleanJunkActivity.scanResultDispatch(
    sysJunkList: MutableList<JunkInfo>,
    _residueList: MutableList<JunkInfo>,
    adList: MutableList<JunkInfo>,
    appDataList: MutableList<JunkInfo>,
    apkList: MutableList<JunkInfo>,
    bigList: MutableList<JunkInfo>
) {
    // withMain runs the block on the main thread, so the adapter data and the refresh are touched
    // from the UI thread.
    withMain {
        // Raised before any group is edited, so it is already true when the refresh below runs.
        scanFinished = true

        if (sysJunkList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 3 }?.apply {
                // Each filled group is collapsed when its children are replaced.
                isExpanded = false
                subItems = sysJunkList
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 3 }?.let { adapter.mutable.remove(it) }
        }

        if (_residueList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 4 }?.apply {
                isExpanded = false
                // Only entry 0 is read: a residue list of three entries shows the children of the
                // first alone.
                subItems = _residueList[0].children
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 4 }?.let { adapter.mutable.remove(it) }
        }

        if (adList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 5 }?.apply {
                isExpanded = false
                subItems = adList[0].children
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 5 }?.let { adapter.mutable.remove(it) }
        }
        // appData缓存数据
        if (appDataList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 6 }?.apply {
                isExpanded = false
                subItems = appDataList
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 6 }?.let { adapter.mutable.remove(it) }
        }
        // 安装包
        if (apkList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 7 }?.apply {
                isExpanded = false
                subItems = apkList[0].children
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 7 }?.let { adapter.mutable.remove(it) }
        }
        // Large files
        if (bigList.isNotEmpty()) {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 8 }?.apply {
                isExpanded = false
                subItems = bigList[0].children
            }
        } else {
            (adapter.mutable as MutableList<JunkTypeInfo>).find { it.type == 8 }?.let { adapter.mutable.remove(it) }
        }

        // Groups were removed from the list directly, so one full refresh brings the view in line
        // with all six edits.
        adapter.notifyDataSetChanged()
    }
}
