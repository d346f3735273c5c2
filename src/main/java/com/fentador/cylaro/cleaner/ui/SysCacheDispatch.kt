package com.fentador.cylaro.cleaner.ui

import app.junk.JunkInfo
import bean.JunkTypeInfo
import com.drake.net.utils.l_2

suspend fun CleanJunkActivity.sysCacheDispatch(sysCacheList: MutableList<JunkInfo>) {
    l_2.f {
        if (sysCacheList.isNotEmpty()) {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 2 }?.apply {
                isExpanded = false
                // Only the first entry's children are shown, and an empty list removes the type 2
                // group instead.
                setSubItems(sysCacheList[0].children)
            }
        } else {
            (adapter.p0() as MutableList<JunkTypeInfo>).find { it.type == 2 }?.let { adapter.p0().remove(it) }
        }

        adapter.notifyDataSetChanged()
    }
}
