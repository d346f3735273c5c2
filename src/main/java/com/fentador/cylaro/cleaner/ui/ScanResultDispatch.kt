package com.fentador.cylaro.cleaner.ui

import app.junk.JunkInfo
import bean.JunkTypeInfo
import com.drake.net.utils.l_2

/**
 * Fills or drops the result groups of types 3 to 7. An empty list removes its group, and a type
 * with no group is skipped.
 */
suspend fun CleanJunkActivity.scanResultDispatch(
    sysJunkList: MutableList<JunkInfo>,
    _residueList: MutableList<JunkInfo>,
    adList: MutableList<JunkInfo>,
    appDataList: MutableList<JunkInfo>,
    apkList: MutableList<JunkInfo>
) {
    l_2.f {
        scanFinished = true

        if (sysJunkList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 3 }?.apply {
                isExpanded = false
                // Each entry here becomes a sub item, while the residue, ad and apk lists give
                // only the children of their first entry.
                setSubItems(sysJunkList)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 3 }?.let { adapter.p0().remove(it) }
        }

        if (_residueList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 4 }?.apply {
                isExpanded = false
                setSubItems(_residueList[0].children)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 4 }?.let { adapter.p0().remove(it) }
        }

        if (adList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 5 }?.apply {
                isExpanded = false
                setSubItems(adList[0].children)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 5 }?.let { adapter.p0().remove(it) }
        }
        // appData缓存数据
        if (appDataList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 6 }?.apply {
                isExpanded = false
                setSubItems(appDataList)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 6 }?.let { adapter.p0().remove(it) }
        }
        // 安装包
        if (apkList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 7 }?.apply {
                isExpanded = false
                setSubItems(apkList[0].children)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 7 }?.let { adapter.p0().remove(it) }
        }

        // Groups were removed from the list directly, so one full refresh brings the view in line
        // with all five edits.
        adapter.notifyDataSetChanged()
    }
}
