/*
 * Deletes the checked junk entries of one JunkTypeInfo and reports the run as a cold Flow of
 * CleanState values. Each collection emits Start, then a Progress or Error for each selected
 * entry, then Complete. An Exception escaping the loop ends the flow with one final Error.
 * flattenItems applies the same checked-only selection to a JunkInfo tree.
 */
package com.fentador.cylaro.cleaner.manage

import app.junk.JunkInfo
import app.junk.JunkTypeInfo
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

object CleanManager {

    sealed class CleanState {
        data class Start(val type: Int) : CleanState()
        data class Progress(
            val type: Int,
            val progress: Int,
            val total: Int
        ) : CleanState()
        data class Complete(val type: Int) : CleanState()
        data class Error(val type: Int, val error: String) : CleanState()
    }

    /**
     * Walks depth-first, adding a parent before its children. Children of an unchecked item are
     * still visited, so a checked child under an unchecked parent is kept.
     */
    fun flattenItems(items: List<JunkInfo>): List<JunkInfo> {
        val result = mutableListOf<JunkInfo>()

        fun flatten(items: List<JunkInfo>) {
            for (item in items) {
                if (item.isCheck) {
                    result.add(item)
                }
                flatten(item.children)
            }
        }

        flatten(items)
        return result
    }

    fun clean(junkTypeInfo: JunkTypeInfo): Flow<CleanState> = flow<CleanState> {
            emit(CleanState.Start(junkTypeInfo.type))

            // Each level-1 item is kept alongside its flattened children, so a checked directory
            // and its checked children are all listed. Children already removed by a recursive
            // delete fail exists() but still count toward done.
            val selectedItems = junkTypeInfo.subItems
                .flatMap { level1Item ->
                    (listOf(level1Item) + level1Item.getFlattenedChildren()).filter { it.isCheck }
                }

            val total = selectedItems.size
            var done = 0

            for (item in selectedItems) {
                try {
                    val file = File(item.path ?: "")
                    if (file.exists()) {
                        // Type 9 entries are removed with a plain delete, never recursively
                        if (item.type == 9) {
                            file.delete()
                        } else if (file.isDirectory) {
                            file.deleteRecursively()
                        } else {
                            file.delete()
                        }
                    }
                    done++
                } catch (e: Exception) {
                    // A failed entry does not advance done and gets no Progress, so the last
                    // Progress can end below total.
                    emit(CleanState.Error(junkTypeInfo.type, e.message ?: "删除失败"))
                    continue
                }
                emit(CleanState.Progress(junkTypeInfo.type, done, total))
            }
            emit(CleanState.Complete(junkTypeInfo.type))
        }.catch { e ->
            if (e !is Exception) throw e
            emit(CleanState.Error(junkTypeInfo.type, e.message ?: "清理失败"))
        }
}
