package com.fentador.cylaro.note.editor.model.entities

import android.util.Log
import kotlin.math.max
import kotlin.math.min

/**
 * 合并连续相同类型的格式
 */
fun MutableList<FormatText>.mergeConsecutiveSameType() {
    // 合并连续相同类型的格式
    Log.d("NoteItem", "合并连续相同类型的格式, before: $this")
    // Sorting by start lets each format be compared only with the last merged one. An empty list
    // stays empty.
    val sorted = sortedBy { it.startIndex } // 按开始位置排序
    val merged = mutableListOf<FormatText>()
    for (current in sorted) {
        if (merged.isEmpty()) {
            merged.add(current)
            continue
        }
        // 判断是否需要和上一个格式合并
        val lastFormatText = merged.last()
        if (lastFormatText.isConsecutiveSameType(current)) {
            merged.remove(lastFormatText)
            // 合并：扩展范围
            merged.add(
                lastFormatText.copy(
                    startIndex = min(lastFormatText.startIndex, current.startIndex),
                    endIndex = max(lastFormatText.endIndex, current.endIndex)
                )
            )
        } else {
            merged.add(current)
        }
    }
    // sorted is a separate list, so clearing the receiver first loses nothing.
    clear()
    addAll(merged)
    Log.d("NoteItem", "合并连续相同类型的格式, after: $this")
}
